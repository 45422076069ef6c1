package app.mapper

/** The news mapper, as the combined feed's repository names it. */
typealias NewsMapper = app.news.NewsMapper
