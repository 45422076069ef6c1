package app.provider2

/** The object [SingletonProvider] hands out, a new one on each request. */
class ProvidedObject
