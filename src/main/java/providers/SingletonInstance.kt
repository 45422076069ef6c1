package providers

/** The object [SingletonProvider] hands out, a new one on each request; the live feed's repository takes it. */
class SingletonInstance
