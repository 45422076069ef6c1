/*
 * Abstract Room database base class whose three abstract accessors each hand out a different DAO
 * type.
 */
package com.branelor.db

import app.db.dao.ChatDao
import app.db.dao.OrganizationDao
import app.db.dao.RoomDao
import androidx.room.RoomDatabase

abstract class BlackHatDb : RoomDatabase() {
    abstract fun getPrimaryDao(): RoomDao
    abstract fun getSecondaryDao(): OrganizationDao
    abstract fun getTertiaryDao(): ChatDao
}
