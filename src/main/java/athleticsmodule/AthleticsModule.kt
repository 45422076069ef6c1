package athleticsmodule

/** The athletics module: its provision (the scores and schedules API) is made by FeatureProviderFactory. */
class AthleticsModule
