package core

/** The database module: its provisions (BlackHatDb, its DAOs, ids, dispatchers) are made by the providers that take it as their module. */
class DatabaseModule
