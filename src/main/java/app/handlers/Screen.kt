package app.handlers

/** A screen the application's injector reaches. */
interface Screen
