/*
 * Stores and reads a tree of schools, their sections and each section's filters in a Room SQLite
 * database, through suspend-style methods that take a Continuation. Writes go through insertion
 * adapters built once in the constructor, which issue INSERT OR REPLACE, or through shared UPDATE
 * and DELETE statements that are acquired, bound, run in a transaction and released. Reads select
 * every school, collect the school ids into a LongSparseArray, and fill it by querying sections
 * for those ids. That step collects section ids the same way and queries their filters, so each
 * school comes back with its sections and each section with its filters. Key sets above 999 are
 * split into batches before querying.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.school.model.FilterEntity;
import app.school.model.SchoolEntity;
import app.school.model.SchoolEntityInsert;
import app.school.model.SchoolEntitySections;
import app.school.model.SectionEntity;
import app.school.model.SectionEntityInsert;
import app.school.model.SectionFilterEntity;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OrganizationDao over one RoomDatabase; every adapter and shared statement below is
 * created once in the constructor and reused by every call.
 */
public final class SchoolDaoImpl implements OrganizationDao {
  /**
   * Database that every query, transaction and statement in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Writes SchoolEntity rows into schools; on a key conflict, INSERT OR REPLACE removes the old
   * row and inserts the new one.
   */
  public final EntityInsertionAdapter __insertionAdapterOfSchoolEntity;

  public final EntityInsertionAdapter __insertionAdapterOfSectionEntity;

  public final EntityInsertionAdapter __insertionAdapterOfFilterEntity;

  /**
   * Shared statements are compiled once and handed out by acquire; each caller releases its
   * statement in a finally block so the next acquire can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfEnableSchool;

  public final SharedSQLiteStatement __preparedStmtOfDisableSchool;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSchools;

  public SchoolDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchoolEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 9 in bind below, so a change to one needs
        // the matching change in the other.
        return "INSERT OR REPLACE INTO `schools` (`id`,`name`,`organization_alias`,`token`,`is_checked`,`is_home_feed_enabled`,`is_combined_feed_enabled`,`app_button_text`,`app_button_toggle_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object item) {
        final SchoolEntity entity = (SchoolEntity) item;
        statement.bindLong(1, entity.getId());
        // Each nullable text value is checked first and written with bindNull when absent, so a
        // null getter result stores SQL NULL.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getOrgAlias() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrgAlias());
        }
        if (entity.getToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToken());
        }
        // Booleans are stored as integers 1 or 0; the read paths turn any nonzero value back into
        // true.
        final int _tmp = entity.getChecked() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isHomeFeedEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // isValsaLinEnabled is written to the is_combined_feed_enabled column at index 7.
        final int _tmp_2 = entity.isValsaLinEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (entity.getAppButtonText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAppButtonText());
        }
        if (entity.getAppToggleName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAppToggleName());
        }
      }
    };
    this.__insertionAdapterOfSectionEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders, bound in this column order by bind below.
        return "INSERT OR REPLACE INTO `section` (`id`,`name`,`iconName`,`links`,`type`,`features`,`schoolId`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object item) {
        final SectionEntity entity = (SectionEntity) item;
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getIconName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIconName());
        }
        if (entity.getLinks() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLinks());
        }
        // type, schoolId and position are primitives and are never bound as NULL; schoolId is the
        // column the section relation query matches school ids against.
        statement.bindLong(5, entity.getType());
        if (entity.getFeatures() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFeatures());
        }
        statement.bindLong(7, entity.getSchoolId());
        statement.bindLong(8, entity.getPosition());
      }
    };
    this.__insertionAdapterOfFilterEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // sectionId is the column the filters relation query matches section ids against.
        return "INSERT OR REPLACE INTO `filters` (`id`,`name`,`position`,`sectionId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object item) {
        final FilterEntity entity = (FilterEntity) item;
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getPosition());
        statement.bindLong(4, entity.getSectionId());
      }
    };
    this.__preparedStmtOfEnableSchool = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The school id is bound at index 1; an id with no matching row changes nothing and raises
        // no error.
        final String _query = "UPDATE schools SET is_checked = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableSchool = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE schools SET is_checked = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every schools row is removed; this statement does not touch the
        // section or filters tables.
        final String _query = "DELETE FROM schools";
        return _query;
      }
    };
  }

  @Override
  public Object insertSchools(final List<SchoolEntityInsert> schools,
      final Continuation<? super List<Long>> $completion) {
    // withTransaction suspends and runs InsertSchoolsCallable inside one transaction, so its
    // inserts commit or roll back together; the row ids come back as a List<Long>.
    return RoomDatabaseKt.withTransaction(__db, new InsertSchoolsCallable(this, schools), $completion);
  }

  @Override
  public Flow<List<SchoolEntitySections>> observeSchools() {
    final String _sql = "select * from schools";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs the Callable whenever any of the three listed tables changes, because the
    // emitted tree depends on rows from all three; the false flag means the query is not run in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"filters","section","schools"}, new Callable<List<SchoolEntitySections>>() {
      @Override
      public List<SchoolEntitySections> call() throws Exception {
        // The cursor is walked twice below: once to collect keys and once to build the results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, since every SchoolEntity field
          // must be mapped from the select * result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_alias");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final int _cursorIndexOfIsHomeFeedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home_feed_enabled");
          final int _cursorIndexOfIsValsaLinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_combined_feed_enabled");
          final int _cursorIndexOfAppButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "app_button_text");
          final int _cursorIndexOfAppToggleName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_button_toggle_name");
          // First pass: one empty list per distinct school id; a repeated id finds its existing
          // list and adds nothing. The capacity of 10 is only the starting size.
          final LongSparseArray<ArrayList<SectionFilterEntity>> _collectionEntitiee = new LongSparseArray<ArrayList<SectionFilterEntity>>(10);
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SectionFilterEntity> _tmpRelation = _collectionEntitiee.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<SectionFilterEntity>();
              _collectionEntitiee.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row so the second loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // Fills each list in the map with that school's sections and their filters; this must
          // finish before the second pass reads the lists.
          __fetchRelationshipsectionAsSectionFilterEntity(_collectionEntitiee);
          final List<SchoolEntitySections> _result = new ArrayList<SchoolEntitySections>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SchoolEntity _item;
            // The school is null only when all nine columns are NULL; if any column has a value
            // the entity is built, and null text columns become null strings.
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrgAlias) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfChecked) && _cursor.isNull(_cursorIndexOfIsHomeFeedEnabled) && _cursor.isNull(_cursorIndexOfIsValsaLinEnabled) && _cursor.isNull(_cursorIndexOfAppButtonText) && _cursor.isNull(_cursorIndexOfAppToggleName);
            if (_tmpIsNull) {
              _item = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpOrgAlias;
              if (_cursor.isNull(_cursorIndexOfOrgAlias)) {
                _tmpOrgAlias = null;
              } else {
                _tmpOrgAlias = _cursor.getString(_cursorIndexOfOrgAlias);
              }
              final String _tmpToken;
              if (_cursor.isNull(_cursorIndexOfToken)) {
                _tmpToken = null;
              } else {
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
              }
              final boolean _tmpChecked;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfChecked);
              // Any nonzero integer reads as true; for example, a stored 1 gives true and a stored
              // 0 gives false.
              _tmpChecked = _tmp != 0;
              final boolean _tmpIsHomeFeedEnabled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeFeedEnabled);
              _tmpIsHomeFeedEnabled = _tmp_1 != 0;
              final boolean _tmpIsValsaLinEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsValsaLinEnabled);
              _tmpIsValsaLinEnabled = _tmp_2 != 0;
              final String _tmpAppButtonText;
              if (_cursor.isNull(_cursorIndexOfAppButtonText)) {
                _tmpAppButtonText = null;
              } else {
                _tmpAppButtonText = _cursor.getString(_cursorIndexOfAppButtonText);
              }
              final String _tmpAppToggleName;
              if (_cursor.isNull(_cursorIndexOfAppToggleName)) {
                _tmpAppToggleName = null;
              } else {
                _tmpAppToggleName = _cursor.getString(_cursorIndexOfAppToggleName);
              }
              _item = new SchoolEntity(_tmpId,_tmpName,_tmpOrgAlias,_tmpToken,_tmpChecked,_tmpIsHomeFeedEnabled,_tmpIsValsaLinEnabled,_tmpAppButtonText,_tmpAppToggleName);
            }
            ArrayList<SectionFilterEntity> _tmpFilterList;
            final long _tmpKey_1;
            // The id is read again to find the list filled above; a school with no sections keeps
            // its empty list from the first pass, and the null check covers a key that is not in
            // the map.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpFilterList = _collectionEntitiee.get(_tmpKey_1);
            if (_tmpFilterList == null) {
              _tmpFilterList = new ArrayList<SectionFilterEntity>();
            }
            // Results follow cursor order; the SQL has no ORDER BY.
            _result.add(new SchoolEntitySections(_item,_tmpFilterList));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The flow may run the Callable many times, so the query cannot be released after one run;
        // it is released here when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object enableSchool(final long id, final Continuation<? super Unit> $completion) {
    // The true flag runs the Callable on Room's transaction path, and the body also opens an
    // explicit transaction of its own.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and it is released in
        // the finally block even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfEnableSchool.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected row count is ignored, so enabling an id that has no row succeeds
          // silently.
          _stmt.executeUpdateDelete();
          // Without this call, endTransaction rolls the update back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfEnableSchool.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSections(final List<SectionEntityInsert> sections,
      final Continuation<? super List<Long>> $completion) {
    // Same pattern as insertSchools: InsertSectionsCallable runs in one transaction and returns
    // the new row ids.
    return RoomDatabaseKt.withTransaction(__db, new InsertSectionsCallable(this, sections), $completion);
  }

  @Override
  public Object insertSchool(final SchoolEntity schoolFilter,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the inserted row; after a REPLACE, that is the
          // id of the new row.
          final Long _result = __insertionAdapterOfSchoolEntity.insertAndReturnId(schoolFilter);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTeacher(final SectionEntity schoolSections,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes the SectionEntity into the section table through the section adapter, in its
          // own transaction.
          final Long _result = __insertionAdapterOfSectionEntity.insertAndReturnId(schoolSections);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSchools(final Continuation<? super List<SchoolEntitySections>> $completion) {
    final String _sql = "select * from schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // execute receives the signal so it can cancel it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SchoolEntitySections>>() {
      @Override
      public List<SchoolEntitySections> call() throws Exception {
        // Unlike observeSchools, the school, section and filter queries all run inside one
        // transaction, so they read from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrgAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_alias");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfIsHomeFeedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_home_feed_enabled");
            final int _cursorIndexOfIsValsaLinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_combined_feed_enabled");
            final int _cursorIndexOfAppButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "app_button_text");
            final int _cursorIndexOfAppToggleName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_button_toggle_name");
            // The same two-pass build as in observeSchools: collect the school ids, fill them
            // through the section relation, then map each row.
            final LongSparseArray<ArrayList<SectionFilterEntity>> _collectionEntitiee = new LongSparseArray<ArrayList<SectionFilterEntity>>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SectionFilterEntity> _tmpRelation = _collectionEntitiee.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<SectionFilterEntity>();
                _collectionEntitiee.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsectionAsSectionFilterEntity(_collectionEntitiee);
            final List<SchoolEntitySections> _result = new ArrayList<SchoolEntitySections>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SchoolEntity _item;
              final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrgAlias) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfChecked) && _cursor.isNull(_cursorIndexOfIsHomeFeedEnabled) && _cursor.isNull(_cursorIndexOfIsValsaLinEnabled) && _cursor.isNull(_cursorIndexOfAppButtonText) && _cursor.isNull(_cursorIndexOfAppToggleName);
              if (_tmpIsNull) {
                _item = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpOrgAlias;
                if (_cursor.isNull(_cursorIndexOfOrgAlias)) {
                  _tmpOrgAlias = null;
                } else {
                  _tmpOrgAlias = _cursor.getString(_cursorIndexOfOrgAlias);
                }
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                  _tmpToken = null;
                } else {
                  _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                final boolean _tmpIsHomeFeedEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeFeedEnabled);
                _tmpIsHomeFeedEnabled = _tmp_1 != 0;
                final boolean _tmpIsValsaLinEnabled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsValsaLinEnabled);
                _tmpIsValsaLinEnabled = _tmp_2 != 0;
                final String _tmpAppButtonText;
                if (_cursor.isNull(_cursorIndexOfAppButtonText)) {
                  _tmpAppButtonText = null;
                } else {
                  _tmpAppButtonText = _cursor.getString(_cursorIndexOfAppButtonText);
                }
                final String _tmpAppToggleName;
                if (_cursor.isNull(_cursorIndexOfAppToggleName)) {
                  _tmpAppToggleName = null;
                } else {
                  _tmpAppToggleName = _cursor.getString(_cursorIndexOfAppToggleName);
                }
                _item = new SchoolEntity(_tmpId,_tmpName,_tmpOrgAlias,_tmpToken,_tmpChecked,_tmpIsHomeFeedEnabled,_tmpIsValsaLinEnabled,_tmpAppButtonText,_tmpAppToggleName);
              }
              ArrayList<SectionFilterEntity> _tmpFilterList;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpFilterList = _collectionEntitiee.get(_tmpKey_1);
              if (_tmpFilterList == null) {
                _tmpFilterList = new ArrayList<SectionFilterEntity>();
              }
              _result.add(new SchoolEntitySections(_item,_tmpFilterList));
            }
            // The transaction is marked successful only after every row has been mapped; if
            // mapping throws, endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This is a one-shot query, so it is released as soon as the cursor is closed, unlike
            // the flow version.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object disableSchool(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Mirrors enableSchool but writes is_checked = 0; the same acquire, bind, transaction and
        // release order applies.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableSchool.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDisableSchool.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertStudent(final FilterEntity school, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes the FilterEntity into the filters table and returns its rowid.
          final Long _result = __insertionAdapterOfFilterEntity.insertAndReturnId(school);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // DELETE FROM schools has no placeholders, so nothing is bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchools.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSchools.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Adds each filters row to the list in _map whose key equals its sectionId; the caller's lists
   * are changed in place, and an empty map returns before any query runs.
   */
  public final void __fetchRelationshipfiltersAsFilterEntity(
      final LongSparseArray<ArrayList<FilterEntity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      LongSparseArray<ArrayList<FilterEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<FilterEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so filling a batch fills the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipfiltersAsFilterEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FilterEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Runs the last partial batch; when the size is an exact multiple of 999, this is skipped
      // because _tmpIndex was reset to 0.
      if(_tmpIndex > 0) {
        __fetchRelationshipfiltersAsFilterEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`position`,`sectionId` FROM `filters` WHERE `sectionId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, separated by commas; for example, three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The flag is false here because this cursor is walked only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sectionId");
      // If the sectionId column is absent, no rows are attached and every list stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the column order in the SELECT built above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfPosition = 2;
      final int _cursorIndexOfSectionId = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<FilterEntity> _tmpRelation;
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        _tmpRelation = _map.get(_tmpKey);
        // Rows whose sectionId is not in the map are skipped; all rows with the same sectionId are
        // added to the same list, in cursor order.
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final long _tmpSectionId;
          _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
          final FilterEntity _item_1 = new FilterEntity(_tmpId,_tmpName,_tmpPosition,_tmpSectionId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds each section row, paired with its filters, to the list in _map whose key equals its
   * schoolId. This nests the filters relation inside the section relation, using the same
   * empty-map return and 999-key batching as the filters method.
   */
  public final void __fetchRelationshipsectionAsSectionFilterEntity(
      final LongSparseArray<ArrayList<SectionFilterEntity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      LongSparseArray<ArrayList<SectionFilterEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SectionFilterEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsectionAsSectionFilterEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SectionFilterEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsectionAsSectionFilterEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The selected columns match the fixed cursor positions 0 to 7 set below.
    _stringBuilder.append("SELECT `id`,`name`,`iconName`,`links`,`type`,`features`,`schoolId`,`position` FROM `section` WHERE `schoolId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The flag is true here because this cursor is walked twice, once to collect section ids and
    // once to build results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "schoolId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfIconName = 2;
      final int _cursorIndexOfLinks = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfFeatures = 5;
      final int _cursorIndexOfSchoolId = 6;
      final int _cursorIndexOfPosition = 7;
      // First pass over the sections: one empty list per section id, so all filters for this batch
      // are fetched with one relation call before any SectionFilterEntity is built.
      final LongSparseArray<ArrayList<FilterEntity>> _collectionEntitiee = new LongSparseArray<ArrayList<FilterEntity>>(10);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<FilterEntity> _tmpRelation = _collectionEntitiee.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<FilterEntity>();
          _collectionEntitiee.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so the second loop sees every section row again.
      _cursor.moveToPosition(-1);
      // Fills the filter lists by section id; that method batches its own keys independently of
      // this one.
      __fetchRelationshipfiltersAsFilterEntity(_collectionEntitiee);
      while (_cursor.moveToNext()) {
        final ArrayList<SectionFilterEntity> _tmpRelation;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final SectionEntity _tmpSection;
          // The section is null only when all eight columns are NULL; otherwise a SectionEntity is
          // built, with null text columns kept as null.
          final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconName) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfPosition);
          if (_tmpIsNull) {
            _tmpSection = null;
          } else {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            final String _tmpLinks;
            if (_cursor.isNull(_cursorIndexOfLinks)) {
              _tmpLinks = null;
            } else {
              _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpFeatures;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmpFeatures = null;
            } else {
              _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            }
            final long _tmpSchoolId;
            _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _tmpSection = new SectionEntity(_tmpId,_tmpName,_tmpIconName,_tmpLinks,_tmpType,_tmpFeatures,_tmpSchoolId,_tmpPosition);
          }
          ArrayList<FilterEntity> _tmpFilterList;
          final long _tmpKey_2;
          // The section id selects the filter list filled above; a section with no filters gets an
          // empty list.
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpFilterList = _collectionEntitiee.get(_tmpKey_2);
          if (_tmpFilterList == null) {
            _tmpFilterList = new ArrayList<FilterEntity>();
          }
          final SectionFilterEntity _item_1 = new SectionFilterEntity(_tmpSection,_tmpFilterList);
          // The pair is appended to its school's list in _map, which is the same list the school
          // query reads back in its second pass.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
