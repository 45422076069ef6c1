package base

/** Base of the app's plain models. */
open class BaseModel
