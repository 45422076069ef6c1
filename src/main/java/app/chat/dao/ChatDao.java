/*
 * Reads and writes chat threads, participants and the links between them in a Room database. The
 * constructor builds three insert-or-replace adapters and one shared delete statement, and the
 * suspending writes run them inside a transaction through Room's coroutine helper. Reads either
 * fetch one chat row by thread id or return a paging factory whose ChatLoader pages a class's
 * chats, newest message first. ChatLoader calls back into loadParticipantsForChats to attach
 * participants to each page with one joined query per batch of thread ids. It also uses the shared
 * converter to turn the stored wards JSON back into a list.
 */
package app.chat.dao;

import android.database.Cursor;

import app.chat.ChatEntity;
import app.chat.entity.ParticipantByChatThread;
import app.chat.entity.ParticipantChatThreadCrossRef;
import app.chat.entity.ParticipantEntity;

import androidx.paging.DataSource;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ChatDao implements UserStore {

  /**
   * Every statement, query and transaction in this DAO runs against this database, and ChatLoader
   * receives the same instance.
   */
  public final RoomDatabase database;

  /**
   * Shared with ChatLoader, which reads wards through it. The chats adapter writes wards as JSON
   * with its gson field, and reads parse that text back with parseStringList.
   */
  public final StringListConverter converter = new StringListConverter();

  /**
   * Upserts ChatEntity rows into `chats`, binding fourteen columns in the order the INSERT lists
   * them.
   */
  public final EntityInsertionAdapter chatInsertAdapter;

  /**
   * Upserts thread-to-user link rows. These links are what the participant join in
   * loadParticipantsForChats matches on.
   */
  public final EntityInsertionAdapter crossRefInsertAdapter;

  /**
   * Upserts ParticipantEntity rows; wards are bound here as a plain string, with no JSON
   * conversion.
   */
  public final EntityInsertionAdapter participantInsertAdapter;

  /**
   * One reusable statement that deletes every chat of a class. Each use must acquire it and then
   * release it.
   */
  public final SharedSQLiteStatement deleteChatAdapter;

  public ChatDao(RoomDatabase database) {
    this.database = database;
    // Each getter result goes to the placeholder with the same position in the INSERT column list,
    // so reordering either side shifts data into the wrong columns.
    this.chatInsertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        ChatEntity chats = (ChatEntity) value;
        String id = chats.getId();
        if (id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, id);
        }

        String termId = chats.getTermId();
        if (termId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, termId);
        }

        String classId = chats.getClassId();
        if (classId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, classId);
        }

        String channel = chats.getChannel();
        if (channel == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, channel);
        }

        String str = chats.getTitle();
        if (str == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, str);
        }

        // Numeric fields are bound directly with no null branch, because they are read back as
        // ints.
        statement.bindLong(6, chats.getAttachmentCount());
        str = chats.getLastMessage();
        if (str == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, str);
        }

        str = chats.getSentAt();
        if (str == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, str);
        }

        // Booleans are stored as 0 or 1. Reads treat any non-zero value as true.
        long lValue = !chats.getUnreadMessages() ? 0L : 1L;
        statement.bindLong(9, lValue);
        statement.bindLong(10, chats.getUnreadMessagesCount());
        statement.bindLong(11, (long) chats.getTotalParticipants());
        statement.bindLong(12, (long) chats.getFlaggedMessage());
        long _tmp = !chats.isFlagged() ? 0L : 1L;
        statement.bindLong(13, _tmp);
        // Wards are serialised to JSON text through the converter's gson instance and bound with
        // bindString, the only string column here that has no null branch.
        String _tmp_1 = ChatDao.this.converter.gson.toJson(chats.getWards());

        statement.bindString(14, _tmp_1);
      }

      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key replace it, so re-inserting a
        // thread overwrites its stored values instead of failing.
        return
            "INSERT OR REPLACE INTO `chats` (`chatThreadId`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`last_message_send_at`,`unread_messages`,`unread_messages_count`,`total_participants`,`flagged_message`,`flagged`,`wards`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Both columns are nullable strings and are bound as NULL when absent.
    this.crossRefInsertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        ParticipantChatThreadCrossRef crossRef = (ParticipantChatThreadCrossRef) value;
        String chatThreadId = crossRef.getChatThreadId();
        if (chatThreadId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, chatThreadId);
        }

        String userId = crossRef.getUserId();
        if (userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, userId);
        }
      }

      @Override
      public String createQuery() {
        return
            "INSERT OR REPLACE INTO `ParticipantChatThreadCrossRef` (`chatThreadId`,`userId`) VALUES (?,?)";
      }
    };
    // Binds eight string columns, turning each null getter result into SQL NULL.
    this.participantInsertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        ParticipantEntity participant = (ParticipantEntity) value;
        String _tmp = participant.getId();
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }

        _tmp = participant.getFirstName();
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }

        _tmp = participant.getLastName();
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }

        _tmp = participant.getEmail();
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }

        _tmp = participant.getAvatarUrl();
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }

        _tmp = participant.getType();
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }

        _tmp = participant.getUserId();
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }

        _tmp = participant.getWards();
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
      }

      @Override
      public String createQuery() {
        return
            "INSERT OR REPLACE INTO `ParticipantEntity` (`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`userId`,`wards`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // The bound classId selects the rows; a null classId binds NULL, which `class_id = ?` does not
    // match.
    this.deleteChatAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM chats WHERE class_id = ?";
      }
    };
  }

  @Override
  public Object replaceAll(final List<ChatEntity> chats,
      final List<ParticipantEntity> participants,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // The true argument asks Room to run the Callable as a transaction. The caller suspends until
    // it finishes, and the result is Unit.
    return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // Both lists are written in one transaction, so chats and participants commit together or
        // not at all. Rows already stored and absent from the lists are left untouched.
        ChatDao.this.database.beginTransaction();
        try {
          ChatDao.this.chatInsertAdapter.insert(chats);
          ChatDao.this.participantInsertAdapter.insert(participants);
          // Marks the transaction for commit. If either insert throws first, endTransaction in
          // finally rolls both back.
          ChatDao.this.database.setTransactionSuccessful();

          return kotlin.Unit.INSTANCE;
        } finally {
          ChatDao.this.database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Stores link rows on their own. The participant join only finds a participant for a thread once
   * a link with the matching userId exists.
   */
  @Override
  public Object insertItems(final List<ParticipantChatThreadCrossRef> crossRefs,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        ChatDao.this.database.beginTransaction();

        try {
          ChatDao.this.crossRefInsertAdapter.insert(crossRefs);
          ChatDao.this.database.setTransactionSuccessful();

          return kotlin.Unit.INSTANCE;
        } finally {
          ChatDao.this.database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking delete of all chats whose class_id equals classId. It does not suspend and must not
   * be called from inside a suspending Room transaction.
   */
  @Override
  public void deleteUser(String classId) {
    // Room throws here if this thread is inside a coroutine transaction, where a blocking call
    // could deadlock.
    this.database.assertNotSuspendingTransaction();
    // Acquiring borrows the shared compiled statement. It is released on both the success and the
    // failure path so that later calls can reuse it.
    SupportSQLiteStatement _stmt = this.deleteChatAdapter.acquire();
    if (classId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, classId);
    }
    // The update runs inside a transaction that commits only after setTransactionSuccessful.
    this.database.beginTransaction();

    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } catch (Throwable e) {
      this.database.endTransaction();
      deleteChatAdapter.release(_stmt);
      throw e;
    }
    this.database.endTransaction();
    SharedSQLiteStatement deleteAdapter = this.deleteChatAdapter;
    deleteAdapter.release(_stmt);
  }

  /**
   * Returns a paging factory over the chats of one class, ordered by last_message_send_at
   * descending. That column is text, so the ordering is by string comparison.
   */
  @Override
  public DataSource.Factory<Integer, ParticipantByChatThread> observeUsers(String classId) {
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "select * from chats where class_id = ? ORDER BY last_message_send_at DESC", 1);
    if (classId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, classId);
    }
    // Every DataSource the factory creates receives the same bound query object, which is built
    // once here when observeUsers is called.
    return new DataSource.Factory<Integer, ParticipantByChatThread>() {
      @Override
      public DataSource create() {
        // Passes no outer transaction and asks for a row count. The three tables listed are the
        // ones Room watches to invalidate the data source when they change.
        return new ChatLoader(ChatDao.this, ChatDao.this.database, statement, false, true,
            "ParticipantChatThreadCrossRef", "ParticipantEntity", "chats");
      }
    };
  }

  /**
   * Blocking lookup of one chat by chatThreadId. It returns null when no row matches.
   */
  @Override
  public ChatEntity findUser(String primaryKey) {
    final String _sql = "select * from chats where chatThreadId = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (primaryKey == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, primaryKey);
    }
    // Guards against blocking inside a suspending transaction, as in deleteUser.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfChatThreadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chatThreadId");
      final int _cursorIndexOfTermId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "term_id");
      final int _cursorIndexOfClassId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfChannel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAttachmentCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
      final int _cursorIndexOfLastMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_content");
      final int _cursorIndexOfSentAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_at");
      final int _cursorIndexOfUnreadMessages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages");
      final int _cursorIndexOfUnreadMessagesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
      final int _cursorIndexOfTotalParticipants = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total_participants");
      final int _cursorIndexOfFlaggedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flagged_message");
      final int _cursorIndexOfIsFlagged = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flagged");
      final int _cursorIndexOfWards = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "wards");
      final ChatEntity _result;
      // Only the first row is read, so if several rows share the id the first one returned wins.
      if (_cursor.moveToFirst()) {
        final String _tmpChatThreadId;
        if (_cursor.isNull(_cursorIndexOfChatThreadId)) {
          _tmpChatThreadId = null;
        } else {
          _tmpChatThreadId = _cursor.getString(_cursorIndexOfChatThreadId);
        }
        final String _tmpTermId;
        if (_cursor.isNull(_cursorIndexOfTermId)) {
          _tmpTermId = null;
        } else {
          _tmpTermId = _cursor.getString(_cursorIndexOfTermId);
        }
        final String _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttachmentCount;
        _tmpAttachmentCount = _cursor.getInt(_cursorIndexOfAttachmentCount);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpSentAt;
        if (_cursor.isNull(_cursorIndexOfSentAt)) {
          _tmpSentAt = null;
        } else {
          _tmpSentAt = _cursor.getString(_cursorIndexOfSentAt);
        }
        final boolean _tmpUnreadMessages;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnreadMessages);
        // For example, a stored 1 gives true and 0 gives false.
        _tmpUnreadMessages = _tmp != 0;
        final int _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
        final int _tmpTotalParticipants;
        _tmpTotalParticipants = _cursor.getInt(_cursorIndexOfTotalParticipants);
        final int _tmpFlaggedMessage;
        _tmpFlaggedMessage = _cursor.getInt(_cursorIndexOfFlaggedMessage);
        final boolean _tmpIsFlagged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_1 != 0;
        final String _tmpWards;
        if (_cursor.isNull(_cursorIndexOfWards)) {
          _tmpWards = null;
        } else {
          _tmpWards = _cursor.getString(_cursorIndexOfWards);
        }
        final List<String> _tmpWards_1;
        // Wards come back as JSON text and are turned into a list by the same converter the insert
        // adapter used to write them.
        _tmpWards_1 = converter.parseStringList(_tmpWards);
        _result = new ChatEntity(_tmpChatThreadId,_tmpTermId,_tmpClassId,_tmpChannel,_tmpTitle,_tmpAttachmentCount,_tmpLastMessage,_tmpSentAt,_tmpUnreadMessages,_tmpUnreadMessagesCount,_tmpTotalParticipants,_tmpFlaggedMessage,_tmpIsFlagged,_tmpWards_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query returned whether the read succeeds or throws.
      statement.release();
    }
  }

  /**
   * Single-chat upsert in its own transaction, using the same adapter and replace behaviour as
   * replaceAll.
   */
  @Override
  public Object insertUser(final ChatEntity chat,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        database.beginTransaction();
        try {
          chatInsertAdapter.insert(chat);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Fills each list in the map, keyed by chatThreadId, with the participants linked to that
   * thread. It returns nothing and mutates the caller's lists in place, so the caller must supply
   * every key with a non-null list first.
   */
  public final void loadParticipantsForChats(final androidx.collection.ArrayMap<String, ArrayList<ParticipantEntity>> map) {
    Set<String> keySet = map.keySet();
    // With no keys there is nothing to query; an empty IN list would also be invalid SQL.
    if (keySet.isEmpty()) {
      return;
    }
    // Keeps each IN list within SQLite's default limit of 999 bound parameters. For 2500 keys the
    // loop recurses with batches of 999 and 999, then the remaining 502 after the loop.
    if (map.size() > 999) {
      // Split into batches of 999 keys
      androidx.collection.ArrayMap<String, ArrayList<ParticipantEntity>> tmpMap = new androidx.collection.ArrayMap<>(999);
      int tmpIndex = 0;
      int mapIndex = 0;
      int limit = map.size();
      while (mapIndex < limit) {
        tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
        mapIndex++;
        tmpIndex++;
        // Once a batch is full it is queried and a new map is started. The lists are the caller's
        // own objects, so results land in the original map.
        if (tmpIndex == 999) {
          loadParticipantsForChats(tmpMap);
          tmpMap = new androidx.collection.ArrayMap<>(999);
          tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the size is an exact multiple of 999 nothing remains
      // and no extra query runs.
      if (tmpIndex > 0) {
        loadParticipantsForChats(tmpMap);
      }
      // The outer call must stop here; falling through would build a single query with all of the
      // keys.
      return;
    }
    StringBuilder stringBuilder = new StringBuilder();
    final String _sql =
        "SELECT `ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`wards` AS `wards`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (";
    stringBuilder.append(_sql);
    final int _inputSize = keySet.size();
    // Adds one `?` per key, comma-separated, so the placeholder count matches the bind loop below.
    androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    stringBuilder.append(")");
    final String _sql_1 = stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql_1, _argCount);
    int _argIndex = 1;
    // Binds keys in the order the key set iterates, starting at 1 as SQLite parameters do.
    for (String _item : keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The join links ParticipantChatThreadCrossRef to ParticipantEntity on userId, not on
    // participantId. A participant appears once for each thread linked to its userId.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
    try {
      // _junction.getChatThreadId()
      final int _itemKeyIndex = 8;
      final int _cursorIndexOfParticipantId = 0;
      final int _cursorIndexOfFirstName = 1;
      final int _cursorIndexOfLastName = 2;
      final int _cursorIndexOfEmail = 3;
      final int _cursorIndexOfAvatarUrl = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfUserId = 6;
      final int _cursorIndexOfWards = 7;
      // Each joined row is one participant of one thread, so a thread gains one list entry per
      // matching row.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ParticipantEntity> _tmpRelation = map.get(_tmpKey);
        // Rows for a thread id not in the map are skipped; with the IN filter this happens only if
        // the key strings fail to match exactly.
        if (_tmpRelation != null) {
          final String _tmpParticipantId;
          if (_cursor.isNull(_cursorIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpWards;
          if (_cursor.isNull(_cursorIndexOfWards)) {
            _tmpWards = null;
          } else {
            _tmpWards = _cursor.getString(_cursorIndexOfWards);
          }
          _tmpRelation.add(new ParticipantEntity(_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpAvatarUrl,_tmpType,_tmpUserId,_tmpWards));
        }
      }
    } finally {
      // Only the cursor is closed here; the pooled query object is not released in this method.
      _cursor.close();
    }
  }
}
