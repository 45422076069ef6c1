package instances

/** The object [ProviderFactory] hands out, a new one on each request. */
class ProviderInstance
