/*
 * Persists chat messages and participants in a Room database and reads them back, either with the
 * author participant attached to each message or with the participant list attached to a chat
 * thread. Writes go through insertion, update and deletion adapters built once in the constructor.
 * Each write runs as a single transaction through CoroutinesRoom.execute and finishes by resuming
 * the given continuation. Reads bind a RoomSQLiteQuery, walk the cursor once to collect relation
 * keys, and fill those keys with one IN query per batch of at most 999. They then rewind the same
 * cursor and map each row, so key collection must finish before mapping starts. The database
 * handle, the adapters and the two converters are shared by every method on the instance.
 */
package app.chat.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat.entity.AssociationEntity;
import app.chat.entity.AttachmentEntity;
import app.chat.entity.FlagDetailsEntity;
import app.chat.entity.MessageAndParticipant;
import app.chat.entity.MessageAttachmentsConverter;
import app.chat.entity.MessageEntity;
import app.chat.entity.ParticipantByChatThread;
import app.chat.entity.ParticipantEntity;

import androidx.room.CoroutinesRoom;

import androidx.paging.DataSource;

import app.chat.dao.StringListConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import app.chat.ChatEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.collection.ArrayMap;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements MediaRemoteDataSource, whose suspend-style methods take a Continuation and return
 * Object, as Room's coroutine bridge produces for Kotlin suspend functions. The paging and Flow
 * methods return their results directly.
 */
public final class MessageDaoImpl implements MediaRemoteDataSource {

    /**
     * Every adapter, statement and query below runs against this database, and every transaction
     * opened here is begun and ended on it.
     */
    public final RoomDatabase database;
    /**
     * Message writer that replaces a conflicting row, so the same method serves both first-time
     * inserts and refreshes of messages already stored.
     */
    public final EntityInsertionAdapter insertMessageAdapter;
    /**
     * Deletes a message row matched only by message_id; the other fields of the entity passed in
     * are not read.
     */
    public final EntityDeletionOrUpdateAdapter deleteMessageAdapter;
    /**
     * Rewrites all seventeen message columns of the row whose message_id equals the entity's
     * current id.
     */
    public final EntityDeletionOrUpdateAdapter updateMessageAdapter;
    /**
     * Participant writer that replaces on conflict; saveItems uses it, so new data overwrites
     * stored participants.
     */
    public final EntityInsertionAdapter insertParticipantAdapter;
    /**
     * Participant writer that ignores conflicts; insertItem uses it, so a participant already
     * stored keeps its existing row.
     */
    public final EntityInsertionAdapter insertParticipantIgnoreAdapter;
    /**
     * Serializes attachments to JSON through its gson field when writing and parses them back with
     * parseAttachments when reading. The insert and update binders both use this instance.
     */
    public final MessageAttachmentsConverter attachmentConverter = new MessageAttachmentsConverter();
    /**
     * Reusable prepared delete that clears one thread's messages with status 3. It must be
     * acquired and released around each use.
     */
    public final SharedSQLiteStatement deleteThreadMessagesStatement;
    /**
     * Turns the stored wards string of a chat row back into a list of strings when fetchArticle
     * maps a ChatEntity.
     */
    public final StringListConverter stringListConverter = new StringListConverter();

    /**
     * Builds every writer against the given database up front. No SQL runs here; the adapters
     * prepare their statements when first used.
     */
    public MessageDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // The binding order below must match the column order in the INSERT text exactly, since
        // parameters are positional from 1 to 17.
        this.insertMessageAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that conflicts on a unique or primary key
                // and then inserts the new one. A re-sent message therefore overwrites the stored
                // copy instead of failing.
                return "INSERT OR REPLACE INTO `MessageEntity` (`message_id`,`backendId`,`chat_thread_id`,`content`,`created_at`,`attachments`,`status`,`created_by`,`flagged`,`flag_id`,`association_id`,`title`,`association_type`,`flag_status`,`message_flag_id`,`resolved_at`,`resolution_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The adapter is untyped, so the entity arrives as Object. Passing anything but a
                // MessageEntity throws ClassCastException here.
                final MessageEntity value = (MessageEntity) entity;
                // Each nullable string is bound as SQL NULL when absent, because bindString is not
                // given a null value in this code.
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
                if (value.getBackendId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBackendId());
                }
                if (value.getChatThreadId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getChatThreadId());
                }
                if (value.getContent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCreatedAt());
                }

                // The attachment list goes through Gson with no null check. Column 6 always
                // receives whatever string Gson produces for the list.
                String _tmp =
                        MessageDaoImpl.this.attachmentConverter.gson.toJson(value.getAttachments());
                statement.bindString(6, _tmp);
                // Status is a primitive int and is widened to long for binding, so this column is
                // never bound as NULL.
                statement.bindLong(7, value.getStatus());
                if (value.getCreatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCreatedBy());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // turn any nonzero value back into true.
                final int _tmp1 = value.isFlagged() ? 1 : 0;
                statement.bindLong(9, _tmp1);
                if (value.getFlagId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getFlagId());
                }
                // The embedded association is flattened into columns 11 to 13. A missing
                // association writes three NULLs, and the readers treat three NULLs as "no
                // association".
                final AssociationEntity _tmpAssociation = value.getAssociation();
                if (_tmpAssociation != null) {
                    if (_tmpAssociation.getId() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpAssociation.getId());
                    }
                    if (_tmpAssociation.getTitle() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpAssociation.getTitle());
                    }
                    if (_tmpAssociation.getType() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpAssociation.getType());
                    }
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // Flag details are flattened into columns 14 to 17 the same way. A null object
                // writes four NULLs, and the reader maps four NULLs back to a null
                // FlagDetailsEntity.
                final FlagDetailsEntity _tmpFlagDetails = value.getFlagDetails();
                if (_tmpFlagDetails != null) {
                    if (_tmpFlagDetails.getStatus() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpFlagDetails.getStatus());
                    }
                    if (_tmpFlagDetails.getMessageFlagId() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpFlagDetails.getMessageFlagId());
                    }
                    if (_tmpFlagDetails.getResolvedAt() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpFlagDetails.getResolvedAt());
                    }
                    if (_tmpFlagDetails.getResolutionType() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpFlagDetails.getResolutionType());
                    }
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
            }
        };
        // The binding order follows the eight columns of the participant INSERT, from
        // participantId at 1 through wards at 8.
        this.insertParticipantAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // A conflicting participant row is removed and replaced wholesale, so columns left
                // null in the new entity become NULL in storage.
                return "INSERT OR REPLACE INTO `ParticipantEntity` (`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`userId`,`wards`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The body is identical to the ignore adapter below; the two adapters differ only
                // in their conflict clause.
                final ParticipantEntity value = (ParticipantEntity) entity;
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEmail());
                }
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvatarUrl());
                }
                if (value.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getType());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUserId());
                }
                if (value.getWards() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getWards());
                }
            }
        };
        // Same columns and binding as the replace adapter, but used where an existing participant
        // must not be overwritten.
        this.insertParticipantIgnoreAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips the insert when a unique or primary key conflicts. The stored
                // row stays unchanged and no error is raised.
                return "INSERT OR IGNORE INTO `ParticipantEntity` (`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`userId`,`wards`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                final ParticipantEntity value = (ParticipantEntity) entity;
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEmail());
                }
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvatarUrl());
                }
                if (value.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getType());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUserId());
                }
                if (value.getWards() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getWards());
                }
            }
        };
        // Only the message id is bound, so two entities with the same id but different content
        // delete the same row.
        this.deleteMessageAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // A null message id binds NULL, and `message_id = NULL` is never true in SQL, so
                // such a call deletes nothing.
                return "DELETE FROM `MessageEntity` WHERE `message_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                final MessageEntity value = (MessageEntity) entity;
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
            }
        };
        // Parameters 1 to 17 are the new values and parameter 18 is the WHERE key. Both come from
        // the same getMessageId call.
        this.updateMessageAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and roll back its
                // changes. The surrounding transaction in updateItem then ends without being
                // marked successful.
                return "UPDATE OR ABORT `MessageEntity` SET `message_id` = ?,`backendId` = ?,`chat_thread_id` = ?,`content` = ?,`created_at` = ?,`attachments` = ?,`status` = ?,`created_by` = ?,`flagged` = ?,`flag_id` = ?,`association_id` = ?,`title` = ?,`association_type` = ?,`flag_status` = ?,`message_flag_id` = ?,`resolved_at` = ?,`resolution_type` = ? WHERE `message_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                final MessageEntity value = (MessageEntity) entity;
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
                if (value.getBackendId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBackendId());
                }
                if (value.getChatThreadId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getChatThreadId());
                }
                if (value.getContent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCreatedAt());
                }

                String _tmp =
                        MessageDaoImpl.this.attachmentConverter.gson.toJson(value.getAttachments());
                statement.bindString(6, _tmp);
                statement.bindLong(7, value.getStatus());
                if (value.getCreatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCreatedBy());
                }
                final int _tmp1 = value.isFlagged() ? 1 : 0;
                statement.bindLong(9, _tmp1);
                if (value.getFlagId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getFlagId());
                }
                final AssociationEntity _tmpAssociation = value.getAssociation();
                if (_tmpAssociation != null) {
                    if (_tmpAssociation.getId() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpAssociation.getId());
                    }
                    if (_tmpAssociation.getTitle() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpAssociation.getTitle());
                    }
                    if (_tmpAssociation.getType() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpAssociation.getType());
                    }
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                final FlagDetailsEntity _tmpFlagDetails = value.getFlagDetails();
                if (_tmpFlagDetails != null) {
                    if (_tmpFlagDetails.getStatus() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpFlagDetails.getStatus());
                    }
                    if (_tmpFlagDetails.getMessageFlagId() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpFlagDetails.getMessageFlagId());
                    }
                    if (_tmpFlagDetails.getResolvedAt() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpFlagDetails.getResolvedAt());
                    }
                    if (_tmpFlagDetails.getResolutionType() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpFlagDetails.getResolutionType());
                    }
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // The key is the entity's current id, so the row must already exist under that id.
                // If no row matches, the update changes nothing and raises no error.
                if (value.getMessageId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getMessageId());
                }
            }
        };
        // A SharedSQLiteStatement compiles this delete once and hands the same statement to each
        // caller that acquires it.
        this.deleteThreadMessagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Status is compared with the text literal '3'. How SQLite converts it for the
                // comparison depends on the status column's declared affinity.
                final String _query = "DELETE FROM MessageEntity WHERE chat_thread_id == ? and status == '3'";
                return _query;
            }
        };
    }

    /**
     * Inserts every message in the list inside one transaction. Either all rows are written or, if
     * any insert throws, none are kept.
     */
    @Override
    public Object uploadItems(final List<MessageEntity> messages, final Continuation<? super Unit>
            continuation) {
        // The second argument asks Room to run the callable inside a transaction on its query
        // executor. The continuation resumes with the callable's return value or its exception.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, end: this ordering means an exception thrown by the
                // insert skips setTransactionSuccessful. endTransaction in the finally block then
                // rolls the work back.
                database.beginTransaction();
                try {
                    insertMessageAdapter.insert(messages);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Applies one message to its stored row through the update adapter. The handle call returns
     * the affected row count, but this method does not use it.
     */
    @Override
    public Object updateItem(final MessageEntity message, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateMessageAdapter.handle(message);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Adds one participant through the ignore adapter, so calling it for a participant already
     * stored keeps the stored version.
     */
    @Override
    public Object insertItem(final ParticipantEntity user, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertParticipantIgnoreAdapter.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the stored message whose message_id equals the given entity's id, inside its own
     * transaction.
     */
    @Override
    public Object deleteItem(final MessageEntity message, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteMessageAdapter.handle(message);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces the message and returns the SQLite row id that insertAndReturnId reports
     * for the written row, boxed as a Long. No timestamp column is read here.
     */
    @Override
    public Object getItemTimestamp(final MessageEntity message, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // With OR REPLACE a conflicting row is deleted before the insert, so the
                    // returned row id is that of the newly written row.
                    long _result = insertMessageAdapter.insertAndReturnId(message);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Builds a paging factory over one thread's messages. Rows with a lower status come first, and
     * within each status the newest created_at comes first.
     */
    @Override
    public DataSource.Factory<Integer, MessageAndParticipant> observeItemPages(String threadId) {
        // created_at is bound and read as text, so the descending order is a string comparison.
        // That matches time order only when every value is written in one fixed-width format.
        final String _sql = "SELECT * FROM MessageEntity WHERE chat_thread_id == ? " +
                "ORDER BY status ASC, created_at DESC ";
        // The query is acquired and bound once, and every data source that this factory creates
        // later reuses this same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, threadId);
        // Each create() call returns a fresh LimitOffsetMessagePagingSource. It is given this DAO,
        // the database, the bound statement, two flags and the names of the participant and
        // message tables.
        return new DataSource.Factory<Integer, MessageAndParticipant>() {
            @Override
            public DataSource create() {
                return new LimitOffsetMessagePagingSource(MessageDaoImpl.this, database, _statement,
                        true, true,
                        "ParticipantEntity", "MessageEntity");
            }
        };
    }

    /**
     * Writes all participants in one transaction with replace semantics. Entries already stored
     * are overwritten by the versions in the list.
     */
    @Override
    public Object saveItems(final List<ParticipantEntity> users, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertParticipantAdapter.insert(users);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the status-3 messages of the thread named by threadId, in its own transaction.
     */
    @Override
    public Object removeByName(final String threadId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and then bound before the transaction opens. It
                // is released in the finally block so it can be reused even when the delete
                // throws.
                final SupportSQLiteStatement _stmt = deleteThreadMessagesStatement.acquire();
                int _argIndex = 1;
                if (threadId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, threadId);
                }
                database.beginTransaction();
                try {
                    // The returned count of deleted rows is not used; deleting from a thread that
                    // has no matching rows still completes normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs before release, so the statement goes back to the shared
                    // pool only after the transaction has been committed or rolled back.
                    database.endTransaction();
                    deleteThreadMessagesStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that emits the status-1 messages of one thread, newest first, each paired
     * with its author. Room re-runs the callable when either listed table changes.
     */
    @Override
    public Flow<List<MessageAndParticipant>> observeItemsByName(String threadId) {
        // Both this query and observeItemPages filter on chat_thread_id. Here only rows whose
        // status equals '1' are kept.
        final String _sql = "SELECT * FROM MessageEntity WHERE chat_thread_id == ? and status == '1' ORDER BY created_at DESC";
        // A null threadId binds NULL, and `chat_thread_id == NULL` matches no row, so the flow
        // then emits empty lists.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (threadId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, threadId);
        }
        // The table names tell Room which tables to observe. A write to ParticipantEntity also
        // triggers a new emission because the author lookup reads it.
        return CoroutinesRoom.createFlow(database, true, new String[]{"ParticipantEntity",
                "MessageEntity"}, new Callable<List<MessageAndParticipant>>() {
            @Override
            public List<MessageAndParticipant> call() throws Exception {
                // The message query and the participant lookup share one transaction so the
                // authors match the message rows that were read.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        // Column positions are looked up by name once per run and throw if a
                        // column is missing from the result, so the loop below can read by index.
                        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "message_id");
                        final int _cursorIndexOfBackendId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "backendId");
                        final int _cursorIndexOfChatThreadId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "chat_thread_id");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "content");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "created_at");
                        final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "attachments");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "status");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "created_by");
                        final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flagged");
                        final int _cursorIndexOfFlagId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flag_id");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "association_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "title");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "association_type");
                        final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flag_status");
                        final int _cursorIndexOfMessageFlagId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "message_flag_id");
                        final int _cursorIndexOfResolvedAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "resolved_at");
                        final int _cursorIndexOfResolutionType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "resolution_type");
                        // First pass over the cursor: each non-null created_by becomes a key with
                        // a null value. ArrayMap keeps one entry per distinct author, so three
                        // messages by one author produce one key.
                        final ArrayMap<String, ParticipantEntity> _collectionCreatedBy = new ArrayMap<String, ParticipantEntity>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCreatedBy);
                                _collectionCreatedBy.put(_tmpKey, null);
                            }
                        }
                        // Rewinding to position -1 makes the next moveToNext land on the first row
                        // again, so the second pass sees every row.
                        _cursor.moveToPosition(-1);
                        // Fills the map's values with participants whose userId equals each key.
                        // Keys with no matching participant keep a null value.
                        loadParticipantsByUserId(_collectionCreatedBy);
                        // The list is presized to the row count because the loop below adds
                        // exactly one item per row.
                        final List<MessageAndParticipant> _result = new ArrayList<MessageAndParticipant>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final MessageAndParticipant _item;
                            final MessageEntity _tmpMessage;
                            // A MessageEntity is built unless all seventeen columns are NULL. Only
                            // a row with every column NULL maps to a null message.
                            if (!(_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBackendId) && _cursor.isNull(_cursorIndexOfChatThreadId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfFlagged) && _cursor.isNull(_cursorIndexOfFlagId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfMessageFlagId) && _cursor.isNull(_cursorIndexOfResolvedAt) && _cursor.isNull(_cursorIndexOfResolutionType))) {
                                final String _tmpMessageId;
                                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                                    _tmpMessageId = null;
                                } else {
                                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                                }
                                final String _tmpBackendId;
                                if (_cursor.isNull(_cursorIndexOfBackendId)) {
                                    _tmpBackendId = null;
                                } else {
                                    _tmpBackendId = _cursor.getString(_cursorIndexOfBackendId);
                                }
                                final String _tmpChatThreadId;
                                if (_cursor.isNull(_cursorIndexOfChatThreadId)) {
                                    _tmpChatThreadId = null;
                                } else {
                                    _tmpChatThreadId = _cursor.getString(_cursorIndexOfChatThreadId);
                                }
                                final String _tmpContent;
                                if (_cursor.isNull(_cursorIndexOfContent)) {
                                    _tmpContent = null;
                                } else {
                                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                                }
                                final String _tmpCreatedAt;
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmpCreatedAt = null;
                                } else {
                                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                                }
                                final List<AttachmentEntity> _tmpAttachments;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfAttachments)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfAttachments);
                                }
                                // The raw attachment text, possibly null, goes to the converter,
                                // which decides what a missing value becomes.
                                _tmpAttachments = attachmentConverter.parseAttachments(_tmp);
                                final int _tmpStatus;
                                // Status is read without a null check, unlike the string columns.
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                final String _tmpCreatedBy;
                                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                    _tmpCreatedBy = null;
                                } else {
                                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                                }
                                final boolean _tmpFlagged;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
                                // Any nonzero stored value reads as flagged, matching the 1/0
                                // encoding used by both binders.
                                _tmpFlagged = _tmp_1 != 0;
                                final String _tmpFlagId;
                                if (_cursor.isNull(_cursorIndexOfFlagId)) {
                                    _tmpFlagId = null;
                                } else {
                                    _tmpFlagId = _cursor.getString(_cursorIndexOfFlagId);
                                }
                                final AssociationEntity _tmpAssociation;
                                // An association object exists only if at least one of its three
                                // columns is non-null. For example, an association written with
                                // id, title and type all null comes back as null rather than as an
                                // empty object.
                                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType))) {
                                    final String _tmpId;
                                    if (_cursor.isNull(_cursorIndexOfId)) {
                                        _tmpId = null;
                                    } else {
                                        _tmpId = _cursor.getString(_cursorIndexOfId);
                                    }
                                    final String _tmpTitle;
                                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                                        _tmpTitle = null;
                                    } else {
                                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                    }
                                    final String _tmpType;
                                    if (_cursor.isNull(_cursorIndexOfType)) {
                                        _tmpType = null;
                                    } else {
                                        _tmpType = _cursor.getString(_cursorIndexOfType);
                                    }
                                    // The three association values are passed to the
                                    // AssociationEntity constructor in the order id, title, type.
                                    _tmpAssociation = new AssociationEntity(_tmpId,_tmpTitle,_tmpType);
                                } else {
                                    _tmpAssociation = null;
                                }
                                final FlagDetailsEntity _tmpFlagDetails;
                                // Flag details follow the same rule over four columns, so a row
                                // whose four flag columns are all NULL yields null flag details.
                                if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfMessageFlagId) && _cursor.isNull(_cursorIndexOfResolvedAt) && _cursor.isNull(_cursorIndexOfResolutionType))) {
                                    final String _tmpStatus_1;
                                    if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                                        _tmpStatus_1 = null;
                                    } else {
                                        _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
                                    }
                                    final String _tmpMessageFlagId;
                                    if (_cursor.isNull(_cursorIndexOfMessageFlagId)) {
                                        _tmpMessageFlagId = null;
                                    } else {
                                        _tmpMessageFlagId = _cursor.getString(_cursorIndexOfMessageFlagId);
                                    }
                                    final String _tmpResolvedAt;
                                    if (_cursor.isNull(_cursorIndexOfResolvedAt)) {
                                        _tmpResolvedAt = null;
                                    } else {
                                        _tmpResolvedAt = _cursor.getString(_cursorIndexOfResolvedAt);
                                    }
                                    final String _tmpResolutionType;
                                    if (_cursor.isNull(_cursorIndexOfResolutionType)) {
                                        _tmpResolutionType = null;
                                    } else {
                                        _tmpResolutionType = _cursor.getString(_cursorIndexOfResolutionType);
                                    }
                                    _tmpFlagDetails = new FlagDetailsEntity(_tmpStatus_1,_tmpMessageFlagId,_tmpResolvedAt,_tmpResolutionType);
                                } else {
                                    _tmpFlagDetails = null;
                                }
                                // The constructor takes association right after attachments and
                                // before status, which differs from the column order. Argument
                                // order here follows the constructor, not the table.
                                _tmpMessage = new MessageEntity(_tmpMessageId,_tmpBackendId,_tmpChatThreadId,_tmpContent,_tmpCreatedAt,_tmpAttachments,_tmpAssociation,_tmpStatus,_tmpCreatedBy,_tmpFlagged,_tmpFlagId,_tmpFlagDetails);
                            } else {
                                _tmpMessage = null;
                            }
                            final ParticipantEntity _tmpUser;
                            // The author is looked up again from created_by. A null created_by or
                            // a key that the loader left unfilled yields a null participant.
                            if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
                                _tmpUser = _collectionCreatedBy.get(_tmpKey_1);
                            } else {
                                _tmpUser = null;
                            }
                            // Every row yields one pair, even when both the message and its
                            // participant are null.
                            _item = new MessageAndParticipant(_tmpMessage,_tmpUser);
                            _result.add(_item);
                        }
                        // The transaction is marked successful only after every row has been
                        // mapped, and the list is returned before the finally blocks close the
                        // cursor.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The bound statement is not released after each run because the flow may re-execute
            // it many times. It is released when this callable object is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up the message whose message_id equals the argument named threadId and pairs it with
     * its author, or yields null when no row matches.
     */
    @Override
    public Object fetchToken(String threadId, Continuation<? super MessageAndParticipant> continuation) {
        // message_id is matched with equality, so at most the first matching row is used below.
        final String _sql = "SELECT * FROM MessageEntity WHERE message_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (threadId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, threadId);
        }
        // The cancellation signal lets Room cancel the running query if the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<MessageAndParticipant>() {
            @Override
            public MessageAndParticipant call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "message_id");
                        final int _cursorIndexOfBackendId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "backendId");
                        final int _cursorIndexOfChatThreadId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "chat_thread_id");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "content");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "created_at");
                        final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "attachments");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "status");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "created_by");
                        final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flagged");
                        final int _cursorIndexOfFlagId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flag_id");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "association_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "title");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "association_type");
                        final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flag_status");
                        final int _cursorIndexOfMessageFlagId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "message_flag_id");
                        final int _cursorIndexOfResolvedAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "resolved_at");
                        final int _cursorIndexOfResolutionType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "resolution_type");
                        // The author key is collected over every row, although only the first row
                        // is mapped afterwards.
                        final ArrayMap<String, ParticipantEntity> _collectionCreatedBy = new ArrayMap<String, ParticipantEntity>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCreatedBy);
                                _collectionCreatedBy.put(_tmpKey, null);
                            }
                        }
                        // The rewind is followed by moveToFirst, which repositions the cursor on
                        // the first row regardless.
                        _cursor.moveToPosition(-1);
                        loadParticipantsByUserId(_collectionCreatedBy);
                        final MessageAndParticipant _result;
                        // An empty result leaves _result null, and the caller receives null rather
                        // than an exception.
                        if(_cursor.moveToFirst()) {
                            final MessageEntity _tmpMessage;
                            if (!(_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBackendId) && _cursor.isNull(_cursorIndexOfChatThreadId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfFlagged) && _cursor.isNull(_cursorIndexOfFlagId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfMessageFlagId) && _cursor.isNull(_cursorIndexOfResolvedAt) && _cursor.isNull(_cursorIndexOfResolutionType))) {
                                final String _tmpMessageId;
                                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                                    _tmpMessageId = null;
                                } else {
                                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                                }
                                final String _tmpBackendId;
                                if (_cursor.isNull(_cursorIndexOfBackendId)) {
                                    _tmpBackendId = null;
                                } else {
                                    _tmpBackendId = _cursor.getString(_cursorIndexOfBackendId);
                                }
                                final String _tmpChatThreadId;
                                if (_cursor.isNull(_cursorIndexOfChatThreadId)) {
                                    _tmpChatThreadId = null;
                                } else {
                                    _tmpChatThreadId = _cursor.getString(_cursorIndexOfChatThreadId);
                                }
                                final String _tmpContent;
                                if (_cursor.isNull(_cursorIndexOfContent)) {
                                    _tmpContent = null;
                                } else {
                                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                                }
                                final String _tmpCreatedAt;
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmpCreatedAt = null;
                                } else {
                                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                                }
                                final List<AttachmentEntity> _tmpAttachments;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfAttachments)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfAttachments);
                                }
                                _tmpAttachments = attachmentConverter.parseAttachments(_tmp);
                                final int _tmpStatus;
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                final String _tmpCreatedBy;
                                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                    _tmpCreatedBy = null;
                                } else {
                                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                                }
                                final boolean _tmpFlagged;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
                                _tmpFlagged = _tmp_1 != 0;
                                final String _tmpFlagId;
                                if (_cursor.isNull(_cursorIndexOfFlagId)) {
                                    _tmpFlagId = null;
                                } else {
                                    _tmpFlagId = _cursor.getString(_cursorIndexOfFlagId);
                                }
                                final AssociationEntity _tmpAssociation;
                                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType))) {
                                    final String _tmpId;
                                    if (_cursor.isNull(_cursorIndexOfId)) {
                                        _tmpId = null;
                                    } else {
                                        _tmpId = _cursor.getString(_cursorIndexOfId);
                                    }
                                    final String _tmpTitle;
                                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                                        _tmpTitle = null;
                                    } else {
                                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                    }
                                    final String _tmpType;
                                    if (_cursor.isNull(_cursorIndexOfType)) {
                                        _tmpType = null;
                                    } else {
                                        _tmpType = _cursor.getString(_cursorIndexOfType);
                                    }
                                    _tmpAssociation = new AssociationEntity(_tmpId,_tmpTitle,_tmpType);
                                } else {
                                    _tmpAssociation = null;
                                }
                                final FlagDetailsEntity _tmpFlagDetails;
                                if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfMessageFlagId) && _cursor.isNull(_cursorIndexOfResolvedAt) && _cursor.isNull(_cursorIndexOfResolutionType))) {
                                    final String _tmpStatus_1;
                                    if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                                        _tmpStatus_1 = null;
                                    } else {
                                        _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
                                    }
                                    final String _tmpMessageFlagId;
                                    if (_cursor.isNull(_cursorIndexOfMessageFlagId)) {
                                        _tmpMessageFlagId = null;
                                    } else {
                                        _tmpMessageFlagId = _cursor.getString(_cursorIndexOfMessageFlagId);
                                    }
                                    final String _tmpResolvedAt;
                                    if (_cursor.isNull(_cursorIndexOfResolvedAt)) {
                                        _tmpResolvedAt = null;
                                    } else {
                                        _tmpResolvedAt = _cursor.getString(_cursorIndexOfResolvedAt);
                                    }
                                    final String _tmpResolutionType;
                                    if (_cursor.isNull(_cursorIndexOfResolutionType)) {
                                        _tmpResolutionType = null;
                                    } else {
                                        _tmpResolutionType = _cursor.getString(_cursorIndexOfResolutionType);
                                    }
                                    _tmpFlagDetails = new FlagDetailsEntity(_tmpStatus_1,_tmpMessageFlagId,_tmpResolvedAt,_tmpResolutionType);
                                } else {
                                    _tmpFlagDetails = null;
                                }
                                _tmpMessage = new MessageEntity(_tmpMessageId,_tmpBackendId,_tmpChatThreadId,_tmpContent,_tmpCreatedAt,_tmpAttachments,_tmpAssociation,_tmpStatus,_tmpCreatedBy,_tmpFlagged,_tmpFlagId,_tmpFlagDetails);
                            } else {
                                _tmpMessage = null;
                            }
                            final ParticipantEntity _tmpParticipant;
                            if (!_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
                                _tmpParticipant = _collectionCreatedBy.get(_tmpKey_1);
                            } else {
                                _tmpParticipant = null;
                            }
                            // The pair holds the mapped message and its author, either of which
                            // may be null as described for the Flow reader.
                            _result = new MessageAndParticipant(_tmpMessage,_tmpParticipant);
                        } else {
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The statement is released right after the single run, unlike the Flow
                        // reader, because this query never runs again.
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Fills the values of the given map in place: each key is a userId and receives the
     * ParticipantEntity with that userId. The caller reads the map afterwards, so this method
     * returns nothing.
     */
    public final void loadParticipantsByUserId(final ArrayMap<String, ParticipantEntity> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to query, and an IN list with no placeholders is not
        // built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (_map.size() > 999) {
            ArrayMap<String, ParticipantEntity> _tmpInnerMap = new ArrayMap<String,
                    ParticipantEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Keys are copied with null values; the recursive call on the batch fills them,
                // and putAll then writes the results back into the caller's map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // After exactly 999 keys the batch is loaded and merged, and a new empty batch is
                // started.
                if (_tmpIndex == 999) {
                    loadParticipantsByUserId(_tmpInnerMap);
                    // putAll overwrites every key in the batch, so a key with no matching
                    // participant keeps null in the caller's map.
                    _map.putAll((java.util.Map<String, ParticipantEntity>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ParticipantEntity>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the final partial batch. When the key count is an exact multiple of 999,
            // _tmpIndex is 0 here and nothing more is loaded.
            if (_tmpIndex > 0) {
                loadParticipantsByUserId(_tmpInnerMap);
                _map.putAll((java.util.Map<String, ParticipantEntity>) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SELECT lists the eight columns explicitly, so their positions are fixed and read by
        // number below.
        _stringBuilder.append("SELECT `participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`userId`,`wards` FROM `ParticipantEntity` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one placeholder per key, separated by commas. For three keys the query ends with
        // IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The count of bound arguments equals the key count, and the loop below fills positions 1
        // through that count in key-set order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // No cursor copy and no cancellation signal are used here; the caller's transaction
        // surrounds this query.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the userId column cannot be found, the method returns and every value stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions match the column order of the SELECT text above, from participantId
            // at 0 to wards at 7.
            final int _cursorIndexOfParticipantId = 0;
            final int _cursorIndexOfFirstName = 1;
            final int _cursorIndexOfLastName = 2;
            final int _cursorIndexOfEmail = 3;
            final int _cursorIndexOfAvatarUrl = 4;
            final int _cursorIndexOfType = 5;
            final int _cursorIndexOfUserId = 6;
            final int _cursorIndexOfWards = 7;
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Rows whose userId is not in the map are skipped. If several participant rows
                    // share one userId, the last row read overwrites the earlier ones.
                    if (_map.containsKey(_tmpKey)) {
                        final ParticipantEntity _item_1;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfParticipantId);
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
                        // The participant's fields are passed to the constructor in the same order
                        // as the SELECT columns.
                        _item_1 = new ParticipantEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpAvatarUrl,_tmpType,_tmpUserId,_tmpWards);
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends participants to the list already stored under each chat thread id key. Callers must
     * put a non-null list under every key first, because rows whose key maps to null are skipped.
     */
    public final void loadParticipantsByChatThread(final ArrayMap<String, ArrayList<ParticipantEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<ParticipantEntity>> _tmpInnerMap = new ArrayMap<String,
                    ArrayList<ParticipantEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Unlike the userId loader, the batch receives the caller's own list objects. The
                // recursive call appends straight into them, so no merge step is needed
                // afterwards.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    // A full batch of 999 thread ids is loaded before a new batch starts, which
                    // keeps each query within the parameter limit.
                    loadParticipantsByChatThread(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ParticipantEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadParticipantsByChatThread(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Joins the cross-reference table to participants on userId and adds the junction's
        // chatThreadId as a ninth column. That column tells which thread each result row belongs
        // to.
        _stringBuilder.append("SELECT `ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`wards` AS `wards`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (");
        final int _inputSize = __mapKeySet.size();
        // One placeholder is added per thread id, so two ids produce IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Index 8 is the ninth column of the SELECT, the junction's chatThreadId, which serves
            // as the map key.
            final int _itemKeyIndex = 8;
            final int _cursorIndexOfParticipantId = 0;
            final int _cursorIndexOfFirstName = 1;
            final int _cursorIndexOfLastName = 2;
            final int _cursorIndexOfEmail = 3;
            final int _cursorIndexOfAvatarUrl = 4;
            final int _cursorIndexOfType = 5;
            final int _cursorIndexOfUserId = 6;
            final int _cursorIndexOfWards = 7;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // The key is read without a null check. A thread id with no list in the map
                // returns null from get and the row is skipped.
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<ParticipantEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ParticipantEntity _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfParticipantId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfParticipantId);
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
                    _item_1 = new ParticipantEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpAvatarUrl,_tmpType,_tmpUserId,_tmpWards);
                    // One participant is appended per junction row, so a participant linked to the
                    // same thread twice appears twice in that thread's list.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reads the chats row whose chatThreadId equals id and pairs it with that thread's
     * participants. It returns null when no chat row matches.
     */
    @Override
    public Object fetchArticle(final String id, final Continuation<? super ParticipantByChatThread> continuation) {
        // The chat table is named chats and keyed here by chatThreadId. Every column read below
        // must exist in that table or getColumnIndexOrThrow fails.
        final String _sql = "SELECT * FROM chats WHERE chatThreadId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal,
                new Callable<ParticipantByChatThread>() {
            @Override
            public ParticipantByChatThread call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfChatThreadId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "chatThreadId");
                        final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "term_id");
                        final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "class_id");
                        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "channel");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "title");
                        final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "attachment_count");
                        final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "last_message_content");
                        final int _cursorIndexOfLastMessageSendAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "last_message_send_at");
                        final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "unread_messages");
                        final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "unread_messages_count");
                        final int _cursorIndexOfTotalParticipants = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "total_participants");
                        final int _cursorIndexOfFlaggedMessage = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flagged_message");
                        final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "flagged");
                        final int _cursorIndexOfWards = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "wards");
                        final ArrayMap<String, ArrayList<ParticipantEntity>> _collectionParticipants = new ArrayMap<String, ArrayList<ParticipantEntity>>();
                        // First pass: each distinct chatThreadId gets an empty list, which the
                        // loader fills in place.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfChatThreadId);
                            ArrayList<ParticipantEntity> _tmpRelation = _collectionParticipants.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<ParticipantEntity>();
                                _collectionParticipants.put(_tmpKey, _tmpRelation);
                            }
                        }
                        // The rewind restores the cursor after the first pass, before the
                        // participant lookup and the read of the first row.
                        _cursor.moveToPosition(-1);
                        loadParticipantsByChatThread(_collectionParticipants);
                        final ParticipantByChatThread _result;
                        if (_cursor.moveToFirst()) {
                            final ChatEntity _tmpChat;
                            // A ChatEntity is built unless all fourteen columns are NULL.
                            if (!(_cursor.isNull(_cursorIndexOfChatThreadId) && _cursor.isNull(_cursorIndexOfTermId) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAttachmentCount) && _cursor.isNull(_cursorIndexOfLastMessageContent) && _cursor.isNull(_cursorIndexOfLastMessageSendAt) && _cursor.isNull(_cursorIndexOfUnreadMessages) && _cursor.isNull(_cursorIndexOfUnreadMessagesCount) && _cursor.isNull(_cursorIndexOfTotalParticipants) && _cursor.isNull(_cursorIndexOfFlaggedMessage) && _cursor.isNull(_cursorIndexOfFlagged) && _cursor.isNull(_cursorIndexOfWards))) {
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
                                // The three counters and flagged_message are read as primitive
                                // ints without null checks.
                                _tmpAttachmentCount = _cursor.getInt(_cursorIndexOfAttachmentCount);
                                final String _tmpLastMessageContent;
                                if (_cursor.isNull(_cursorIndexOfLastMessageContent)) {
                                    _tmpLastMessageContent = null;
                                } else {
                                    _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
                                }
                                final String _tmpLastMessageSendAt;
                                if (_cursor.isNull(_cursorIndexOfLastMessageSendAt)) {
                                    _tmpLastMessageSendAt = null;
                                } else {
                                    _tmpLastMessageSendAt = _cursor.getString(_cursorIndexOfLastMessageSendAt);
                                }
                                final boolean _tmpUnreadMessages;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfUnreadMessages);
                                // Any nonzero unread_messages value becomes true. Flagged at the
                                // next step follows the same rule.
                                _tmpUnreadMessages = _tmp != 0;
                                final int _tmpUnreadMessagesCount;
                                _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
                                final int _tmpTotalParticipants;
                                _tmpTotalParticipants = _cursor.getInt(_cursorIndexOfTotalParticipants);
                                final int _tmpFlaggedMessage;
                                _tmpFlaggedMessage = _cursor.getInt(_cursorIndexOfFlaggedMessage);
                                final boolean _tmpFlagged;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
                                _tmpFlagged = _tmp_1 != 0;
                                final List<String> _tmpWards;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfWards)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfWards);
                                }
                                // The stored wards text, possibly null, is converted to a list by
                                // the string-list converter.
                                _tmpWards = stringListConverter.parseStringList(_tmp_2);
                                _tmpChat = new ChatEntity(_tmpChatThreadId,_tmpTermId,_tmpClassId,_tmpChannel,_tmpTitle,_tmpAttachmentCount,_tmpLastMessageContent,_tmpLastMessageSendAt,_tmpUnreadMessages,_tmpUnreadMessagesCount,_tmpTotalParticipants,_tmpFlaggedMessage,_tmpFlagged,_tmpWards);
                            } else {
                                _tmpChat = null;
                            }
                            final ArrayList<ParticipantEntity> _tmpParticipantsCollection;
                            final String _tmpKey_1;
                            // The thread id is read again to find the participant list filled
                            // during the lookup.
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfChatThreadId);
                            _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey_1);
                            // The participant list is never null: a thread with no junction rows
                            // gets a new empty list.
                            _result = new ParticipantByChatThread(_tmpChat,
                                    _tmpParticipantsCollection == null ? new ArrayList<ParticipantEntity>() : _tmpParticipantsCollection);
                        } else {
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The statement runs only once, so it is released together with the cursor
                        // as soon as the read is done.
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
