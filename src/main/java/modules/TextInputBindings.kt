package modules

/** The home module: its provisions (the home service, the schools provider, the auth URL) are made by the providers that take it as their module. */
class TextInputBindings
