package manager

/** The manager the database module hands on as it is. */
class ManagerHolder
