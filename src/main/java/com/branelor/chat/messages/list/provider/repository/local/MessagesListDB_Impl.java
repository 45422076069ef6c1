/*
 * Defines the on-device SQLite schema for chat threads, messages and participants and wires it
 * into Room. createOpenHelper hands Room a delegate that creates, drops, opens and validates the
 * four tables at schema version 15. createInvalidationTracker names the same four tables so
 * observers hear about writes, and two lazily built DAO objects share this database instance. Any
 * table or column change must be made consistently in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. Otherwise validation fails on
 * open, or a table is left out of clearing or change tracking.
 */
package com.branelor.chat.messages.list.provider.repository.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.dao.ChatDao;
import app.chat.dao.UserStore;
import app.chat.db.MediaRemoteDataSource;
import app.chat.db.MessageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends MessagesListDB and supplies the schema hooks RoomDatabase calls, plus the two DAO
 * accessors it overrides.
 */
public final class MessagesListDB_Impl extends MessagesListDB {

    /**
     * Cached DAO returned by messageListDao. It is volatile so the unsynchronized fast-path read
     * there sees a fully published instance built by another thread.
     */
    public volatile UserStore chatDao;
    /**
     * Cached DAO returned by messageDao, published the same way as chatDao.
     */
    public volatile MediaRemoteDataSource participantDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper drives the lifecycle: createAllTables for a new file, and migrations or,
        // where allowed, dropAllTables then createAllTables on a version change. It then calls
        // onValidateSchema before the database is used.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(databaseConfiguration,
                new RoomOpenHelper.Delegate(15) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                        // Each table here must agree column for column with the expectations built
                        // in onValidateSchema: name, SQL type, NOT NULL flag and primary key
                        // position.
                        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`chatThreadId` TEXT NOT NULL, `term_id` TEXT NOT NULL, `class_id` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `attachment_count` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `last_message_send_at` TEXT NOT NULL, `unread_messages` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, `total_participants` INTEGER NOT NULL, `flagged_message` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `wards` TEXT NOT NULL, PRIMARY KEY(`chatThreadId`))");
                        // The last four columns are nullable, matching the false notNull flags in
                        // the validation map; all others are NOT NULL.
                        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`message_id` TEXT NOT NULL, `backendId` TEXT NOT NULL, `chat_thread_id` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `attachments` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `flagged` INTEGER NOT NULL, `flag_id` TEXT NOT NULL, `association_id` TEXT NOT NULL, `title` TEXT NOT NULL, `association_type` TEXT NOT NULL, `flag_status` TEXT, `message_flag_id` TEXT, `resolved_at` TEXT, `resolution_type` TEXT, PRIMARY KEY(`message_id`))");
                        // Validation also expects this unique index on the key column, so it must
                        // stay in step with _indicesMessageEntity.
                        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MessageEntity_message_id` ON `MessageEntity` (`message_id`)");
                        // Composite key, so each (thread, user) pair can exist only once.
                        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantChatThreadCrossRef` (`chatThreadId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`chatThreadId`, `userId`))");
                        // Keyed on userId, not participantId, so two rows with the same userId
                        // cannot coexist.
                        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantEntity` (`participantId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` TEXT NOT NULL, `wards` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                        // room_master_table holds the schema identity hash; on later opens Room
                        // compares it with the hash passed to RoomOpenHelper to detect a schema
                        // that differs from this code.
                        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The string written here is the same one passed as the identity hash
                        // after the delegate, so a freshly created database matches on its next
                        // open.
                        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a408bc7d5dd84063c7472114d68e93e7')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                        // Drops only the four entity tables; room_master_table survives and is
                        // rewritten by the INSERT OR REPLACE in createAllTables.
                        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `chats`");
                        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
                        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ParticipantChatThreadCrossRef`");
                        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ParticipantEntity`");
                        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                        // Keeps the opened connection on the RoomDatabase, then sets up the
                        // invalidation tracker on it. Registered callbacks are told only after
                        // both, so they see a ready database.
                        mDatabase = supportSQLiteDatabase;
                        internalInitInvalidationTracker(supportSQLiteDatabase);
                        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(supportSQLiteDatabase);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                        // DBUtil removes triggers Room created for full-text-search sync before
                        // migrations run. With no FTS tables in this schema, there are none of its
                        // own to remove.
                        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase supportSQLiteDatabase) {
                        // For each table, an expected TableInfo is built from the entity
                        // definition and compared with TableInfo.read of the live database. The
                        // first mismatch returns a failed result with both descriptions, and later
                        // tables are not checked.
                        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(14);
                        // Arguments are name, SQL type, NOT NULL, position in the primary key (0
                        // means not part of it), default value and origin. chatThreadId is the
                        // sole key column, so its position is 1.
                        _columnsChats.put("chatThreadId", new TableInfo.Column("chatThreadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("term_id", new TableInfo.Column("term_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("class_id", new TableInfo.Column("class_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("attachment_count", new TableInfo.Column("attachment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("last_message_content", new TableInfo.Column("last_message_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("last_message_send_at", new TableInfo.Column("last_message_send_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("unread_messages", new TableInfo.Column("unread_messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("unread_messages_count", new TableInfo.Column("unread_messages_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("total_participants", new TableInfo.Column("total_participants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("flagged_message", new TableInfo.Column("flagged_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("flagged", new TableInfo.Column("flagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChats.put("wards", new TableInfo.Column("wards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
                        final TableInfo _existingChats = TableInfo.read(supportSQLiteDatabase, "chats");
                        // TableInfo equality compares columns, foreign keys and indices, so an
                        // extra column in the file also counts as a mismatch.
                        if (!_infoChats.equals(_existingChats)) {
                            return new RoomOpenHelper.ValidationResult(false, "chats(com.branelor.chat.messages.list.provider.repository.local.entity.ChatEntity).\n"
                                    + " Expected:\n" + _infoChats + "\n"
                                    + " Found:\n" + _existingChats);
                        }
                        final HashMap<String, TableInfo.Column> _columnsMessageEntity = new HashMap<String, TableInfo.Column>(17);
                        _columnsMessageEntity.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("backendId", new TableInfo.Column("backendId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("chat_thread_id", new TableInfo.Column("chat_thread_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("flagged", new TableInfo.Column("flagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("flag_id", new TableInfo.Column("flag_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("association_id", new TableInfo.Column("association_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("association_type", new TableInfo.Column("association_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // notNull false here matches the columns created without NOT NULL;
                        // changing either side alone makes validation fail.
                        _columnsMessageEntity.put("flag_status", new TableInfo.Column("flag_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("message_flag_id", new TableInfo.Column("message_flag_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("resolved_at", new TableInfo.Column("resolved_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessageEntity.put("resolution_type", new TableInfo.Column("resolution_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesMessageEntity = new HashSet<TableInfo.Index>(1);
                        // Unique index over message_id ascending, matching
                        // index_MessageEntity_message_id in createAllTables.
                        _indicesMessageEntity.add(new TableInfo.Index("index_MessageEntity_message_id", true, Arrays.asList("message_id"), Arrays.asList("ASC")));
                        final TableInfo _infoMessageEntity = new TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity);
                        final TableInfo _existingMessageEntity = TableInfo.read(supportSQLiteDatabase, "MessageEntity");
                        if (!_infoMessageEntity.equals(_existingMessageEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "MessageEntity(com.branelor.chat.message_thread.provider.repository.local.entities.MessageEntity).\n"
                                    + " Expected:\n" + _infoMessageEntity + "\n"
                                    + " Found:\n" + _existingMessageEntity);
                        }
                        final HashMap<String, TableInfo.Column> _columnsParticipantChatThreadCrossRef = new HashMap<String, TableInfo.Column>(2);
                        // Positions 1 and 2 describe the composite key (chatThreadId, userId) in
                        // that order, as in PRIMARY KEY(`chatThreadId`, `userId`).
                        _columnsParticipantChatThreadCrossRef.put("chatThreadId", new TableInfo.Column("chatThreadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantChatThreadCrossRef.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipantChatThreadCrossRef = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesParticipantChatThreadCrossRef = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoParticipantChatThreadCrossRef = new TableInfo("ParticipantChatThreadCrossRef", _columnsParticipantChatThreadCrossRef, _foreignKeysParticipantChatThreadCrossRef, _indicesParticipantChatThreadCrossRef);
                        final TableInfo _existingParticipantChatThreadCrossRef = TableInfo.read(supportSQLiteDatabase, "ParticipantChatThreadCrossRef");
                        if (!_infoParticipantChatThreadCrossRef.equals(_existingParticipantChatThreadCrossRef)) {
                            return new RoomOpenHelper.ValidationResult(false, "ParticipantChatThreadCrossRef(com.branelor.chat.message_thread.provider.repository.local.entities.ParticipantChatThreadCrossRef).\n"
                                    + " Expected:\n" + _infoParticipantChatThreadCrossRef + "\n"
                                    + " Found:\n" + _existingParticipantChatThreadCrossRef);
                        }
                        final HashMap<String, TableInfo.Column> _columnsParticipantEntity = new HashMap<String, TableInfo.Column>(8);
                        // participantId has position 0 because the key of this table is userId, at
                        // position 1 below.
                        _columnsParticipantEntity.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantEntity.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantEntity.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsParticipantEntity.put("wards", new TableInfo.Column("wards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipantEntity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesParticipantEntity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoParticipantEntity = new TableInfo("ParticipantEntity", _columnsParticipantEntity, _foreignKeysParticipantEntity, _indicesParticipantEntity);
                        final TableInfo _existingParticipantEntity = TableInfo.read(supportSQLiteDatabase, "ParticipantEntity");
                        if (!_infoParticipantEntity.equals(_existingParticipantEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "ParticipantEntity(com.branelor.chat.message_thread.provider.repository.local.entities.ParticipantEntity).\n"
                                    + " Expected:\n" + _infoParticipantEntity + "\n"
                                    + " Found:\n" + _existingParticipantEntity);
                        }
                        // Reached only when all four tables matched; a valid result carries no
                        // message.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "a408bc7d5dd84063c7472114d68e93e7", "0118edd26daed0f2a97d513323cfe08b");
        // The builder gets the callback above, so open and create events reach the delegate, and
        // the database file name comes from the configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(databaseConfiguration.context)
                .callback(_openCallback)
                .name(databaseConfiguration.name)
                .build();
        // The factory in the configuration creates the actual helper, so the SQLite implementation
        // is chosen by whoever built the configuration.
        final SupportSQLiteOpenHelper _helper = databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty, and the tracker
        // watches exactly the four named tables for writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats","MessageEntity","ParticipantChatThreadCrossRef","ParticipantEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries,
        // since the deletes block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction. If any execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls everything
            // back, so tables are not left partly cleared.
            super.beginTransaction();
            // DELETE without WHERE removes every row but keeps the table structure and indexes.
            _db.execSQL("DELETE FROM `chats`");
            _db.execSQL("DELETE FROM `MessageEntity`");
            _db.execSQL("DELETE FROM `ParticipantChatThreadCrossRef`");
            _db.execSQL("DELETE FROM `ParticipantEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so version changes depend on migrations supplied
        // when building the database.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
            ) {
            // Matching the empty migration list, no spec classes are required.
            return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keyed by DAO interface; an empty list means Room need not supply any provided type
        // converter to that DAO.
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
        _typesMap.put(UserStore.class, Collections.emptyList());
        _typesMap.put(MediaRemoteDataSource.class, Collections.emptyList());
        return _typesMap;
    }

    @Override
    public MediaRemoteDataSource messageDao() {
        // Double-checked locking: once set, the cached DAO is returned without locking. The second
        // check inside the lock stops two threads that both saw null from each building a
        // MessageDaoImpl.
        if (participantDao != null) {
            return participantDao;
        } else {
            synchronized(this) {
                if(participantDao == null) {
                    // One MessageDaoImpl per database instance, constructed with this database.
                    participantDao = new MessageDaoImpl(this);
                }
                return participantDao;
            }
        }
    }

    @Override
    public UserStore messageListDao() {
        // Same double-checked pattern as messageDao, caching a ChatDao in the chatDao field.
        if (chatDao != null) {
            return chatDao;
        } else {
            synchronized(this) {
                if(chatDao == null) {
                    // Built at most once per database instance, while holding the lock on this.
                    chatDao = new ChatDao(this);
                }
                return chatDao;
            }
        }
    }
}
