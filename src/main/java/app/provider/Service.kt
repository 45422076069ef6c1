package app.provider

/** The service object [ServiceProvider] hands out, a new one on each request. */
class Service
