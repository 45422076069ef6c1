package mapper

/** Maps the rooms (classes) platform's user data; held by WardRepository. */
class RoomsMapper
