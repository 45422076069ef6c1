/*
 * Reads and writes NotificationGroupEntity rows, each holding an id, a nullable name, an isChecked
 * flag stored as the integer 1 or 0, and an org_id. The constructor builds the insert adapter and
 * three reusable update/delete statements once. Each suspend method then borrows one of them
 * inside a transaction run through CoroutinesRoom. Reads turn each cursor row back into an entity
 * with the same column-by-column conversion. getAll and getById do this once, while observeAll
 * returns a Flow that re-runs the query whenever the table changes.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.school.model.NotificationGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class NotificationGroupDao implements RoomDao {
   public final RoomDatabase database;
   /**
    * Built once per DAO; insertAll hands it a whole list, and it binds and executes the same
    * compiled INSERT once per entity.
    */
   public final EntityInsertionAdapter insertAdapter;
   /**
    * Each shared statement is compiled SQL reused across calls; a caller must acquire it, bind,
    * execute and release it so the next caller can reuse it.
    */
   public final SharedSQLiteStatement markCheckedStatement;
   public final SharedSQLiteStatement markUncheckedStatement;
   public final SharedSQLiteStatement deleteAllStatement;

   public NotificationGroupDao(RoomDatabase database) {
      this.database = database;
      new AtomicBoolean(false);
      this.insertAdapter = new EntityInsertionAdapter<NotificationGroupEntity>(database) {
         @Override
         public String createQuery() {
            // OR IGNORE skips an entity that conflicts with an existing row instead of overwriting
            // that row or failing the whole batch.
            return "INSERT OR IGNORE INTO `NotificationGroupEntity` (`id`,`name`,`isChecked`,`org_id`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, NotificationGroupEntity value) {
            // Bind positions 1 to 4 follow the column order in the INSERT text above, so
            // reordering either one shifts values into the wrong columns.
            statement.bindLong(1, value.getId());
            // A null name is bound explicitly as SQL NULL rather than passed to bindString.
            if (value.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getName());
            }

            // The boolean is stored as an integer, true as 1 and false as 0, which the readers
            // below turn back into a boolean with != 0.
            statement.bindLong(3, value.isChecked() ? 1L : 0L);
            statement.bindLong(4, value.getOrgId());
         }
      };
      new AtomicBoolean(false);
      this.markCheckedStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // An id that matches no row updates zero rows and raises no error.
            return "UPDATE NotificationGroupEntity SET isChecked = 1 WHERE id = ?";
         }
      };
      this.markUncheckedStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE NotificationGroupEntity SET isChecked = 0 WHERE id = ?";
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // No WHERE clause, so this clears the whole table.
            return "DELETE FROM NotificationGroupEntity";
         }
      };
   }

   @Override
   public Object insertAll(final List<NotificationGroupEntity> entities, Continuation<? super List<Long>> continuation) {
      // The true flag makes Room run the callable on its transaction executor; the explicit begin
      // and end below make all inserts of this call commit or roll back together.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public List call() throws Exception {
            NotificationGroupDao.this.database.beginTransaction();

            List _ids;
            try {
               // Returns one row id per entity in input order, and -1 for an entity skipped by OR
               // IGNORE; an empty input inserts nothing and returns an empty list.
               _ids = NotificationGroupDao.this.insertAdapter.insertAndReturnIdsList(entities);
               // Reached only after every insert succeeded; if any insert throws, endTransaction
               // rolls back all rows from this call.
               NotificationGroupDao.this.database.setTransactionSuccessful();
            } finally {
               NotificationGroupDao.this.database.endTransaction();
            }

            return _ids;
         }
      }, continuation);
   }

   @Override
   public Flow<List<NotificationGroupEntity>> observeAll() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity", 0);
      // The table-name array tells Room what to watch: each committed write to
      // NotificationGroupEntity, for example insertAll or markChecked, makes the Flow run this
      // callable again and emit a fresh list.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"NotificationGroupEntity"}, new Callable() {
         @Override
         public List call() throws Exception {
            Cursor _cursor = DBUtil.query(NotificationGroupDao.this.database, _statement, false, null);

            List _items;
            try {
               // Indexes are looked up by column name, so the row loop does not depend on the
               // column order of SELECT *; a missing column throws.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfYesNo = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
               int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
               // Presized to the row count; an empty table gives an empty list, not null.
               List<NotificationGroupEntity> _result = new ArrayList(_cursor.getCount());

               // The cursor starts before the first row, so moveToNext visits every row, the first
               // one included.
               while(_cursor.moveToNext()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  boolean _tmpYesNo;
                  // Any non-zero value reads as true: stored 1 gives true, stored 0 gives false.
                  if (_cursor.getInt(_cursorIndexOfYesNo) != 0) {
                     _tmpYesNo = true;
                  } else {
                     _tmpYesNo = false;
                  }

                  long _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                  NotificationGroupEntity _item = new NotificationGroupEntity(_tmpId, _tmpName, _tmpYesNo, _tmpGroupId);
                  _result.add(_item);
               }

               _items = _result;
            } finally {
               // Closed in finally so that a failure while mapping rows does not leave the cursor
               // open.
               _cursor.close();
            }

            return _items;
         }

         @Override
         public void finalize() {
            // The same query object serves every re-run of the Flow, so it is released only when
            // this callable is finalized, not after each read.
            _statement.release();
         }
      });
   }

   @Override
   public Object getById(final long id, Continuation<? super NotificationGroupEntity> continuation) {
      // This query object is single-use: the id is bound as parameter 1, and the finally below
      // releases the object after the read.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity WHERE id = ?", 1);
      _statement.bindLong(1, id);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
         @Override
         public NotificationGroupEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(NotificationGroupDao.this.database, _statement, false, null);

            NotificationGroupEntity _result;
            // The labeled block lets the found-row path break out with its entity while the no-row
            // path falls through to null; both paths run the finally first.
            found: {
               NotificationGroupEntity _none;
               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfYesNo = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
                  int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
                  // Only the first row is read; when no row has this id, moveToFirst returns false
                  // and the method returns null, so getById(42) on an empty table gives null.
                  if (_cursor.moveToFirst()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }

                     boolean _tmpYesNo;
                     if (_cursor.getInt(_cursorIndexOfYesNo) != 0) {
                        _tmpYesNo = true;
                     } else {
                        _tmpYesNo = false;
                     }

                     long _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                     _result = new NotificationGroupEntity(_tmpId, _tmpName, _tmpYesNo, _tmpGroupId);
                     break found;
                  }

                  _none = null;
               } finally {
                  _cursor.close();
                  _statement.release();
               }

               _result = _none;
            }

            return _result;
         }
      }, continuation);
   }

   @Override
   public Object markUnchecked(final long id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Unit call() throws Exception {
            // The id is bound before the transaction opens; the release in finally returns the
            // statement for reuse even if the update throws.
            SupportSQLiteStatement _stmt = NotificationGroupDao.this.markUncheckedStatement.acquire();
            _stmt.bindLong(1, id);
            NotificationGroupDao.this.database.beginTransaction();

            Unit _result;
            try {
               // The changed-row count is ignored, so an unknown id still completes with Unit.
               _stmt.executeUpdateDelete();
               NotificationGroupDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               NotificationGroupDao.this.database.endTransaction();
               NotificationGroupDao.this.markUncheckedStatement.release(_stmt);
            }

            return _result;
         }
      }, continuation);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = NotificationGroupDao.this.deleteAllStatement.acquire();
            NotificationGroupDao.this.database.beginTransaction();

            Unit _result;
            try {
               // Removes every row in one statement; a collector of observeAll then receives an
               // empty list.
               _stmt.executeUpdateDelete();
               NotificationGroupDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               NotificationGroupDao.this.database.endTransaction();
               NotificationGroupDao.this.deleteAllStatement.release(_stmt);
            }

            return _result;
         }
      }, continuation);
   }

   @Override
   public Object markChecked(final long id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Unit call() throws Exception {
            // Same acquire, bind, transaction and release order as markUnchecked, but writes 1
            // instead of 0.
            SupportSQLiteStatement _stmt = NotificationGroupDao.this.markCheckedStatement.acquire();
            _stmt.bindLong(1, id);
            NotificationGroupDao.this.database.beginTransaction();

            Unit _result;
            try {
               _stmt.executeUpdateDelete();
               NotificationGroupDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               NotificationGroupDao.this.database.endTransaction();
               NotificationGroupDao.this.markCheckedStatement.release(_stmt);
            }

            return _result;
         }
      }, continuation);
   }

   @Override
   public Object getAll(Continuation<? super List<NotificationGroupEntity>> continuation) {
      // One-shot read of the rows observeAll emits; unlike the Flow's query, this query object is
      // released in the finally after a single use.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      // The false flag opens no transaction for this read.
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
         @Override
         public List call() throws Exception {
            Cursor _cursor = DBUtil.query(NotificationGroupDao.this.database, _statement, false, null);

            List _items;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfYesNo = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
               int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
               List<NotificationGroupEntity> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  boolean _tmpYesNo;
                  if (_cursor.getInt(_cursorIndexOfYesNo) != 0) {
                     _tmpYesNo = true;
                  } else {
                     _tmpYesNo = false;
                  }

                  long _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                  NotificationGroupEntity _item = new NotificationGroupEntity(_tmpId, _tmpName, _tmpYesNo, _tmpGroupId);
                  _result.add(_item);
               }

               _items = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _items;
         }
      }, continuation);
   }
}
