package app.chat.dao;

import android.database.Cursor;

import app.chat.ChatEntity;
import app.chat.entity.ParticipantByChatThread;
import app.chat.entity.ParticipantChatThreadCrossRef;
import app.chat.entity.ParticipantEntity;

import h1.g_2;

import app.coroutines.d0_2;
import app.coroutines.g0_2;
import app.coroutines.m_2;
import app.coroutines.y;

import p1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ChatDao implements UserStore {

  public final y database;

  public final StringListConverter converter = new StringListConverter();

  public final m_2 chatInsertAdapter;

  public final m_2 crossRefInsertAdapter;

  public final m_2 participantInsertAdapter;

  public final g0_2 deleteChatAdapter;

  public ChatDao(y database) {
    this.database = database;
    this.chatInsertAdapter = new m_2(database) {
      @Override
      public void e(f_2 statement, Object value) {
        ChatEntity chats = (ChatEntity) value;
        String id = chats.id;
        if (id == null) {
          statement.K(1);
        } else {
          statement.y(1, id);
        }

        String termId = chats.termId;
        if (termId == null) {
          statement.K(2);
        } else {
          statement.y(2, termId);
        }

        String classId = chats.classId;
        if (classId == null) {
          statement.K(3);
        } else {
          statement.y(3, classId);
        }

        String channel = chats.channel;
        if (channel == null) {
          statement.K(4);
        } else {
          statement.y(4, channel);
        }

        String str = chats.title;
        if (str == null) {
          statement.K(5);
        } else {
          statement.y(5, str);
        }

        statement.p0(6, chats.attachmentCount);
        str = chats.lastMessage;
        if (str == null) {
          statement.K(7);
        } else {
          statement.y(7, str);
        }

        str = chats.sentAt;
        if (str == null) {
          statement.K(8);
        } else {
          statement.y(8, str);
        }

        long lValue = !chats.unreadMessages ? 0L : 1L;
        statement.p0(9, lValue);
        statement.p0(10, chats.unreadMessagesCount);
        statement.p0(11, (long) chats.totalParticipants);
        statement.p0(12, (long) chats.flaggedMessage);
        long _tmp = !chats.isFlagged ? 0L : 1L;
        statement.p0(13, _tmp);
        String _tmp_1 = ChatDao.this.converter.gson.i(chats.wards);

        statement.y(14, _tmp_1);
      }

      @Override
      public String c() {
        return
            "INSERT OR REPLACE INTO `chats` (`chatThreadId`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`last_message_send_at`,`unread_messages`,`unread_messages_count`,`total_participants`,`flagged_message`,`flagged`,`wards`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.crossRefInsertAdapter = new m_2(database) {
      @Override
      public void e(f_2 statement, Object value) {
        ParticipantChatThreadCrossRef crossRef = (ParticipantChatThreadCrossRef) value;
        String chatThreadId = crossRef.chatThreadId;
        if (chatThreadId == null) {
          statement.K(1);
        } else {
          statement.y(1, chatThreadId);
        }

        String userId = crossRef.userId;
        if (userId == null) {
          statement.K(2);
        } else {
          statement.y(2, userId);
        }
      }

      @Override
      public String c() {
        return
            "INSERT OR REPLACE INTO `ParticipantChatThreadCrossRef` (`chatThreadId`,`userId`) VALUES (?,?)";
      }
    };
    this.participantInsertAdapter = new m_2(database) {
      @Override
      public void e(f_2 statement, Object value) {
        ParticipantEntity participant = (ParticipantEntity) value;
        String _tmp = participant.id;
        if (_tmp == null) {
          statement.K(1);
        } else {
          statement.y(1, _tmp);
        }

        _tmp = participant.firstName;
        if (_tmp == null) {
          statement.K(2);
        } else {
          statement.y(2, _tmp);
        }

        _tmp = participant.lastName;
        if (_tmp == null) {
          statement.K(3);
        } else {
          statement.y(3, _tmp);
        }

        _tmp = participant.email;
        if (_tmp == null) {
          statement.K(4);
        } else {
          statement.y(4, _tmp);
        }

        _tmp = participant.avatarUrl;
        if (_tmp == null) {
          statement.K(5);
        } else {
          statement.y(5, _tmp);
        }

        _tmp = participant.type;
        if (_tmp == null) {
          statement.K(6);
        } else {
          statement.y(6, _tmp);
        }

        _tmp = participant.userId;
        if (_tmp == null) {
          statement.K(7);
        } else {
          statement.y(7, _tmp);
        }

        _tmp = participant.wards;
        if (_tmp == null) {
          statement.K(8);
        } else {
          statement.y(8, _tmp);
        }
      }

      @Override
      public String c() {
        return
            "INSERT OR REPLACE INTO `ParticipantEntity` (`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`userId`,`wards`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteChatAdapter = new g0_2(database) {
      @Override
      public String c() {
        return "DELETE FROM chats WHERE class_id = ?";
      }
    };
  }

  @Override
  public Object insertUser(final List<ChatEntity> chats,
      final List<ParticipantEntity> participants,
      ym.d_2<? super um.k_2> continuation) {
    return e3.a_2.g(this.database, true, new Callable<um.k_2>() {
      @Override
      public um.k_2 call() {
        ChatDao.this.database.a();
        ChatDao.this.database.i();
        try {
          ChatDao.this.chatInsertAdapter.g(chats);
          ChatDao.this.participantInsertAdapter.g(participants);
          ChatDao.this.database.n();

          return um.k_2.a;
        } finally {
          ChatDao.this.database.j();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertItems(final List<ParticipantChatThreadCrossRef> crossRefs,
      ym.d_2<? super um.k_2> continuation) {
    return e3.a_2.g(this.database, true, new Callable<um.k_2>() {
      @Override
      public um.k_2 call() {
        ChatDao.this.database.a();
        ChatDao.this.database.i();

        try {
          ChatDao.this.crossRefInsertAdapter.g(crossRefs);
          ChatDao.this.database.n();

          return um.k_2.a;
        } finally {
          ChatDao.this.database.j();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteUser(String classId) {
    this.database.b();
    f_2 _stmt = this.deleteChatAdapter.a();
    if (classId == null) {
      _stmt.K(1);
    } else {
      _stmt.y(1, classId);
    }
    this.database.a();
    this.database.i();

    try {
      _stmt.E();
      this.database.n();
    } catch (Throwable e) {
      this.database.j();
      deleteChatAdapter.d(_stmt);
      throw e;
    }
    this.database.j();
    g0_2 deleteAdapter = this.deleteChatAdapter;
    if (_stmt == deleteAdapter.c) {
      deleteAdapter.a.set(false);
    }
  }

  @Override
  public g_2.a_2<Integer, ParticipantByChatThread> observeUsers(String classId) {
    d0_2 statement = d0_2.d(
        "select * from chats where class_id = ? ORDER BY last_message_send_at DESC", 1);
    if (classId == null) {
      statement.K(1);
    } else {
      statement.y(1, classId);
    }
    return new g_2.a_2<Integer, ParticipantByChatThread>() {
      @Override
      public g_2 a() {
        return new ChatLoader(ChatDao.this, ChatDao.this.database, statement, false, true,
            "ParticipantChatThreadCrossRef", "ParticipantEntity", "chats");
      }
    };
  }

  @Override
  public ChatEntity findUser(String primaryKey) {
    final String _sql = "select * from chats where chatThreadId = ?";
    final d0_2 statement = d0_2.d(_sql, 1);
    if (primaryKey == null) {
      statement.K(1);
    } else {
      statement.y(1, primaryKey);
    }
    database.b();
    final Cursor _cursor = m1.c_2.b(database, statement, false, null);
    try {
      final int _cursorIndexOfChatThreadId = m1.b_2.b(_cursor, "chatThreadId");
      final int _cursorIndexOfTermId = m1.b_2.b(_cursor, "term_id");
      final int _cursorIndexOfClassId = m1.b_2.b(_cursor, "class_id");
      final int _cursorIndexOfChannel = m1.b_2.b(_cursor, "channel");
      final int _cursorIndexOfTitle = m1.b_2.b(_cursor, "title");
      final int _cursorIndexOfAttachmentCount = m1.b_2.b(_cursor, "attachment_count");
      final int _cursorIndexOfLastMessage = m1.b_2.b(_cursor, "last_message_content");
      final int _cursorIndexOfSentAt = m1.b_2.b(_cursor, "last_message_send_at");
      final int _cursorIndexOfUnreadMessages = m1.b_2.b(_cursor, "unread_messages");
      final int _cursorIndexOfUnreadMessagesCount = m1.b_2.b(_cursor, "unread_messages_count");
      final int _cursorIndexOfTotalParticipants = m1.b_2.b(_cursor, "total_participants");
      final int _cursorIndexOfFlaggedMessage = m1.b_2.b(_cursor, "flagged_message");
      final int _cursorIndexOfIsFlagged = m1.b_2.b(_cursor, "flagged");
      final int _cursorIndexOfWards = m1.b_2.b(_cursor, "wards");
      final ChatEntity _result;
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
        _tmpWards_1 = converter.parseStringList(_tmpWards);
        _result = new ChatEntity(_tmpChatThreadId,_tmpTermId,_tmpClassId,_tmpChannel,_tmpTitle,_tmpAttachmentCount,_tmpLastMessage,_tmpSentAt,_tmpUnreadMessages,_tmpUnreadMessagesCount,_tmpTotalParticipants,_tmpFlaggedMessage,_tmpIsFlagged,_tmpWards_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.n();
    }
  }

  @Override
  public Object insertChat(final ChatEntity chat,
      ym.d_2<? super um.k_2> continuation) {
    return e3.a_2.g(database, true, new Callable<um.k_2>() {
      @Override
      public um.k_2 call() {
        database.a();
        database.i();
        try {
          chatInsertAdapter.h(chat);
          database.n();
          return um.k_2.a;
        } finally {
          database.j();
        }
      }
    }, continuation);
  }

  public final void loadParticipantsForChats(final p.a_2<String, ArrayList<ParticipantEntity>> map) {
    Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    if (map.v > 999) {
      // Split into batches of 999 keys
      p.a_2<String, ArrayList<ParticipantEntity>> tmpMap = new p.a_2<>(999);
      int tmpIndex = 0;
      int mapIndex = 0;
      int limit = map.v;
      while (mapIndex < limit) {
        tmpMap.put(map.h(mapIndex), map.m(mapIndex));
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == 999) {
          loadParticipantsForChats(tmpMap);
          tmpMap = new p.a_2<>(999);
          tmpIndex = 0;
        }
      }
      if (tmpIndex > 0) {
        loadParticipantsForChats(tmpMap);
      }
      return;
    }
    StringBuilder stringBuilder = new StringBuilder();
    final String _sql =
        "SELECT `ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`wards` AS `wards`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (";
    stringBuilder.append(_sql);
    final int _inputSize = keySet.size();
    m1.d_2.b(stringBuilder, _inputSize);
    stringBuilder.append(")");
    final String _sql_1 = stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final d0_2 _stmt = d0_2.d(_sql_1, _argCount);
    int _argIndex = 1;
    for (String _item : keySet) {
      if (_item == null) {
        _stmt.K(_argIndex);
      } else {
        _stmt.y(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = m1.c_2.b(database, _stmt, false, null);
    try {
      // _junction.chatThreadId
      final int _itemKeyIndex = 8;
      final int _cursorIndexOfParticipantId = 0;
      final int _cursorIndexOfFirstName = 1;
      final int _cursorIndexOfLastName = 2;
      final int _cursorIndexOfEmail = 3;
      final int _cursorIndexOfAvatarUrl = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfUserId = 6;
      final int _cursorIndexOfWards = 7;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ParticipantEntity> _tmpRelation = map.get(_tmpKey);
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
      _cursor.close();
    }
  }
}
