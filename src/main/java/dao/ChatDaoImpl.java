/*
 * Stores push-notification device rows in Room's device table and reads them back as
 * NotificationDeviceEntity. Writes use one insertion adapter and three shared UPDATE statements,
 * all built in the constructor. Each write acquires its statement, binds it and releases it around
 * its own transaction. The suspending methods run through CoroutinesRoom.execute, while delete
 * blocks on the caller's thread. observeById returns a Flow that re-runs its query whenever the
 * device table changes. Both reads map the cursor through readFirst, which gives null for an empty
 * result.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.db.dao.ChatDao;
import app.school.model.NotificationDeviceEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link ChatDao} over the {@code device} table of BlackHatDb. */
public final class ChatDaoImpl implements ChatDao {
    private final RoomDatabase __db;

    /**
     * Writes the whole entity with INSERT OR REPLACE. A row that clashes on a unique key is
     * deleted, and the new row takes its place.
     */
    private final EntityInsertionAdapter<NotificationDeviceEntity> __insertionAdapterOfNotificationDeviceEntity;

    /**
     * Runs an UPDATE of phone_uuid and sku on the row with the given id. It only changes an
     * existing row; if no row has that id, nothing is written.
     */
    private final SharedSQLiteStatement __preparedStmtOfInsert;

    /**
     * Sets device_id and receive_notifications on the row with the given id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    /**
     * Turns notifications off for every row whose fcm_token matches. The rows are kept, not
     * removed.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ChatDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationDeviceEntity = new EntityInsertionAdapter<NotificationDeviceEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `device` (`id`,`device_id`,`receive_notifications`,`phone_uuid`,`sku`,`fcm_token`,`sync_server`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final NotificationDeviceEntity entity) {
                // The parameters follow the column order of the INSERT above. Booleans are stored
                // as 1 or 0.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDeviceId());
                statement.bindLong(3, entity.getReceiveNotifications() ? 1 : 0);
                if (entity.getPhoneUUID() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhoneUUID());
                }
                if (entity.getSku() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSku());
                }
                // Unlike phone_uuid and sku, fcm_token is bound without a null check, so the
                // entity must carry a token.
                statement.bindString(6, entity.getFcmToken());
                statement.bindLong(7, entity.getSyncWithServer() ? 1 : 0);
            }
        };
        this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE device SET phone_uuid = ?, sku = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE device SET device_id = ?, receive_notifications = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE device SET receive_notifications = 0 WHERE fcm_token = ?";
            }
        };
    }

    @Override
    public Flow<NotificationDeviceEntity> observeById(final long id) {
        // The query is acquired once and reused on every re-run of the flow. It is therefore
        // released only in finalize, when the callable is garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Changes to the device table trigger a new emission. When no row has the id, the flow
        // emits null.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<NotificationDeviceEntity>() {
            @Override
            public NotificationDeviceEntity call() throws Exception {
                return readFirst(DBUtil.query(__db, _statement, false, null));
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insert(final String phoneUUID, final String sku, final long id,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // SharedSQLiteStatement hands out one compiled statement. The release in the
                // finally block returns it so the next call can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
                // A null phoneUUID or sku is stored as SQL NULL.
                if (phoneUUID == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, phoneUUID);
                }
                if (sku == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, sku);
                }
                _stmt.bindLong(3, id);
                // setTransactionSuccessful followed by endTransaction commits the update. If
                // executeUpdateDelete throws, endTransaction rolls it back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfInsert.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final long deviceId, final boolean receiveNotifications, final long id,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
                _stmt.bindLong(1, deviceId);
                _stmt.bindLong(2, receiveNotifications ? 1 : 0);
                _stmt.bindLong(3, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdate.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public void delete(final String deviceToken) {
        // Room throws IllegalStateException here when this blocking call is made from a coroutine
        // context inherited from a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The token is bound as it is; Android's bindString rejects null rather than matching NULL
        // rows.
        _stmt.bindString(1, deviceToken);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Object getLatest(final Continuation<? super NotificationDeviceEntity> $completion) {
        // There is no ORDER BY, so when the table holds several rows SQLite picks which one comes
        // back. An empty table gives null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device limit 1", 0);
        // Passed to Room so that cancelling the calling coroutine can also cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NotificationDeviceEntity>() {
            @Override
            public NotificationDeviceEntity call() throws Exception {
                try {
                    return readFirst(DBUtil.query(__db, _statement, false, null));
                } finally {
                    // This one-shot query is released right after it runs, unlike the reused query
                    // in observeById.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertDevice(final NotificationDeviceEntity device,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNotificationDeviceEntity.insert(device);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object save(final NotificationDeviceEntity device, final Continuation<? super Unit> $completion) {
        // withTransaction runs ChatDao's default save inside one suspending transaction. The DAO
        // calls that save makes therefore commit or roll back together.
        return RoomDatabaseKt.withTransaction(__db, __cont -> saveInTransaction(device, __cont), $completion);
    }

    /**
     * Gives the lambda above a named call to ChatDao's default save.
     */
    private Object saveInTransaction(final NotificationDeviceEntity device, final Continuation<? super Unit> $completion) {
        return ChatDao.super.save(device, $completion);
    }

    private static NotificationDeviceEntity readFirst(final Cursor _cursor) {
        try {
            // Column indexes are looked up by name before the cursor moves. A missing column
            // therefore throws even when the result is empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfReceiveNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_notifications");
            final int _cursorIndexOfPhoneUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_uuid");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm_token");
            final int _cursorIndexOfSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_server");
            // Only the first row is read; with no rows the method returns null.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Integer flags map back to booleans with != 0, so a stored 1 gives true and 0 gives
            // false. NULL in phone_uuid or sku comes back as null.
            return new NotificationDeviceEntity(
                    _cursor.getLong(_cursorIndexOfId),
                    _cursor.getLong(_cursorIndexOfDeviceId),
                    _cursor.getInt(_cursorIndexOfReceiveNotifications) != 0,
                    _cursor.isNull(_cursorIndexOfPhoneUUID) ? null : _cursor.getString(_cursorIndexOfPhoneUUID),
                    _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku),
                    _cursor.getString(_cursorIndexOfFcmToken),
                    _cursor.getInt(_cursorIndexOfSyncWithServer) != 0);
        } finally {
            // The cursor is closed whether mapping succeeds or throws.
            _cursor.close();
        }
    }
}
