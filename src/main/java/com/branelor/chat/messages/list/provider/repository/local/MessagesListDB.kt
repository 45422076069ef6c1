/*
 * Abstract Room database for the messages list, whose two abstract accessors give the stores that
 * queries go through.
 */
package com.branelor.chat.messages.list.provider.repository.local

import androidx.room.RoomDatabase
import app.chat.dao.UserStore
import app.chat.db.MediaRemoteDataSource

abstract class MessagesListDB : RoomDatabase() {

    abstract fun messageDao(): MediaRemoteDataSource

    abstract fun messageListDao(): UserStore
}
