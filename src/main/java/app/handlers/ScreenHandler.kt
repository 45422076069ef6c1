package app.handlers

/** A dialog screen the application's injector hands its ViewModel factory. */
interface ScreenHandler
