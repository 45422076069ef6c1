/*
 * Turns each page of chat rows into ParticipantByChatThread items, each holding the row's
 * ChatEntity and its participants. convertRows makes two passes over the cursor. The first gathers
 * the page's thread ids, and the ChatDao passed as factory fills those ids' participant lists in
 * batched queries. The second pass builds the chats and pairs each with its filled list.
 */
package app.chat.dao;

import android.database.Cursor;

import app.chat.ChatEntity;
import app.chat.entity.ParticipantByChatThread;
import app.chat.entity.ParticipantEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public class ChatLoader extends androidx.room.paging.LimitOffsetDataSource<ParticipantByChatThread> {

  /**
   * The ChatDao that created this loader. Its participant loader and wards converter are used for
   * every page.
   */
  public final ChatDao factory;

  /**
   * The arguments go straight to Room's LimitOffsetDataSource, which runs the query with LIMIT and
   * OFFSET and calls convertRows with each page's cursor.
   */
  public ChatLoader(ChatDao factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean computeCount,
      String... tables) {
    super(database, query, inTransaction, computeCount, tables);
    this.factory = factory;
  }

  @Override
  public List<ParticipantByChatThread> convertRows(Cursor cursor) {
    final int _cursorIndexOfChatThreadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatThreadId");
    final int _cursorIndexOfTermId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "term_id");
    final int _cursorIndexOfClassId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "class_id");
    final int _cursorIndexOfChannel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel");
    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfAttachmentCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_count");
    final int _cursorIndexOfLastMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_message_content");
    final int _cursorIndexOfSentAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_message_send_at");
    final int _cursorIndexOfUnreadMessages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages");
    final int _cursorIndexOfUnreadMessagesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages_count");
    final int _cursorIndexOfTotalParticipants = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "total_participants");
    final int _cursorIndexOfFlaggedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "flagged_message");
    final int _cursorIndexOfIsFlagged = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
    final int _cursorIndexOfWards = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wards");

    // Keyed by chatThreadId. This loader creates the lists and loadParticipantsForChats fills
    // them.
    androidx.collection.ArrayMap<String, ArrayList<ParticipantEntity>> _collectionParticipants = new androidx.collection.ArrayMap<String, ArrayList<ParticipantEntity>>();

    // The first pass only collects keys, so each thread gets one list even if its id appears on
    // several rows. For rows A, B, A the map ends as {A: [], B: []}.
    while (cursor.moveToNext()) {
      final String _tmpKey;
      _tmpKey = cursor.getString(_cursorIndexOfChatThreadId);

      /* first pass: create an empty participant list for each chat thread not seen yet */
      ArrayList<ParticipantEntity> _tmp = _collectionParticipants.get(_tmpKey);
      if (_tmp == null) {
        _tmp = new ArrayList<ParticipantEntity>();
        _collectionParticipants.put(_tmpKey, _tmp);
      }
    }
    // Rewinds to just before the first row so the second loop's moveToNext starts again at row 0.
    cursor.moveToPosition(-1);

    // Load the participants of all chat threads
    factory.loadParticipantsForChats(_collectionParticipants);

    // Sized to the page's row count, since exactly one item is added per row.
    final List<ParticipantByChatThread> _result = new ArrayList<ParticipantByChatThread>(
        cursor.getCount());

    while (cursor.moveToNext()) {
      ChatEntity _tmpChat;
      // A chat is built unless every column of the row is NULL. In that case the item carries a
      // null chat but still gets a participant list.
      if (!(cursor.isNull(_cursorIndexOfChatThreadId) && cursor.isNull(_cursorIndexOfTermId)
          && cursor.isNull(_cursorIndexOfClassId) && cursor.isNull(_cursorIndexOfChannel)
          && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfAttachmentCount)
          && cursor.isNull(_cursorIndexOfLastMessage) && cursor.isNull(_cursorIndexOfSentAt)
          && cursor.isNull(_cursorIndexOfUnreadMessages) && cursor.isNull(
          _cursorIndexOfUnreadMessagesCount) && cursor.isNull(_cursorIndexOfTotalParticipants)
          && cursor.isNull(_cursorIndexOfFlaggedMessage) && cursor.isNull(_cursorIndexOfIsFlagged)
          && cursor.isNull(_cursorIndexOfWards))) {
        final String _tmpChatThreadId;
        if (cursor.isNull(_cursorIndexOfChatThreadId)) {
          _tmpChatThreadId = null;
        } else {
          _tmpChatThreadId = cursor.getString(_cursorIndexOfChatThreadId);
        }
        final String _tmpTermId;
        if (cursor.isNull(_cursorIndexOfTermId)) {
          _tmpTermId = null;
        } else {
          _tmpTermId = cursor.getString(_cursorIndexOfTermId);
        }
        final String _tmpClassId;
        if (cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = cursor.getString(_cursorIndexOfClassId);
        }
        final String _tmpChannel;
        if (cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpTitle;
        if (cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttachmentCount;
        _tmpAttachmentCount = cursor.getInt(_cursorIndexOfAttachmentCount);
        final String _tmpLastMessage;
        if (cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpSentAt;
        if (cursor.isNull(_cursorIndexOfSentAt)) {
          _tmpSentAt = null;
        } else {
          _tmpSentAt = cursor.getString(_cursorIndexOfSentAt);
        }
        final boolean _tmpUnreadMessages;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfUnreadMessages);
        _tmpUnreadMessages = _tmp_2 != 0;
        final int _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = cursor.getInt(_cursorIndexOfUnreadMessagesCount);
        final int _tmpTotalParticipants;
        _tmpTotalParticipants = cursor.getInt(_cursorIndexOfTotalParticipants);
        final int _tmpFlaggedMessage;
        _tmpFlaggedMessage = cursor.getInt(_cursorIndexOfFlaggedMessage);
        final boolean _tmpIsFlagged;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_3 != 0;
        final String _tmpWards;
        if (cursor.isNull(_cursorIndexOfWards)) {
          _tmpWards = null;
        } else {
          _tmpWards = cursor.getString(_cursorIndexOfWards);
        }
        final List<String> _tmpWards_1;
        // Wards are parsed from JSON through the DAO's shared converter, as in findUser.
        _tmpWards_1 = factory.converter.parseStringList(_tmpWards);

        _tmpChat = new ChatEntity(_tmpChatThreadId, _tmpTermId, _tmpClassId, _tmpChannel, _tmpTitle,
            _tmpAttachmentCount, _tmpLastMessage, _tmpSentAt, _tmpUnreadMessages,
            _tmpUnreadMessagesCount, _tmpTotalParticipants, _tmpFlaggedMessage, _tmpIsFlagged,
            _tmpWards_1);
      } else {
        _tmpChat = null;
      }

      // The list is looked up by the same key string used in the first pass. A thread with no
      // matches still gets the list created there, and a fresh empty list is used if none is
      // found.
      ArrayList<ParticipantEntity> _tmpParticipantsCollection = _collectionParticipants.get(
          cursor.getString(_cursorIndexOfChatThreadId));
      if (_tmpParticipantsCollection == null) {
        _tmpParticipantsCollection = new ArrayList<>();
      }
      final ParticipantByChatThread _item = new ParticipantByChatThread(_tmpChat,
          _tmpParticipantsCollection);
      _result.add(_item);
    }
    return _result;
  }
}
