package extensions

import app.models.SectionModel

/** The sections without repeats of the same section (same id and type), first ones kept. */
fun List<SectionModel>.distinctSections(): List<SectionModel> = distinctBy { it.id to it.type }
