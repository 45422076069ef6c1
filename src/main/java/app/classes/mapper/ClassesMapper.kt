package app.classes.mapper

/** The mapper of the classes API's answers that the classes repository holds. */
class ClassesMapper
