package applicationapi

/** The school API's application endpoints, created by the database module's provider (retrofit.create). */
interface ApplicationAPI
