package app.di.holder

/** Mapper handed to the legacy forms gateway by the forms module. */
open class FormMapper
