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
import app.coroutines.b0_2;
import app.coroutines.d0_2;
import app.coroutines.g0_2;
import app.coroutines.m_2;
import app.coroutines.y;
import p1.f_2;
import um.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SchoolDaoImpl implements OrganizationDao {
  public final y __db;

  public final m_2 __insertionAdapterOfSchoolEntity;

  public final m_2 __insertionAdapterOfSectionEntity;

  public final m_2 __insertionAdapterOfFilterEntity;

  public final g0_2 __preparedStmtOfEnableSchool;

  public final g0_2 __preparedStmtOfDisableSchool;

  public final g0_2 __preparedStmtOfDeleteAllSchools;

  public SchoolDaoImpl(final y __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchoolEntity = new m_2(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `schools` (`id`,`name`,`organization_alias`,`token`,`is_checked`,`is_home_feed_enabled`,`is_combined_feed_enabled`,`app_button_text`,`app_button_toggle_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Object item) {
        final SchoolEntity entity = (SchoolEntity) item;
        statement.p0(1, entity.id);
        if (entity.name == null) {
          statement.K(2);
        } else {
          statement.y(2, entity.name);
        }
        if (entity.orgAlias == null) {
          statement.K(3);
        } else {
          statement.y(3, entity.orgAlias);
        }
        if (entity.token == null) {
          statement.K(4);
        } else {
          statement.y(4, entity.token);
        }
        final int _tmp = entity.checked ? 1 : 0;
        statement.p0(5, _tmp);
        final int _tmp_1 = entity.isHomeFeedEnabled ? 1 : 0;
        statement.p0(6, _tmp_1);
        final int _tmp_2 = entity.isValsaLinEnabled ? 1 : 0;
        statement.p0(7, _tmp_2);
        if (entity.appButtonText == null) {
          statement.K(8);
        } else {
          statement.y(8, entity.appButtonText);
        }
        if (entity.appToggleName == null) {
          statement.K(9);
        } else {
          statement.y(9, entity.appToggleName);
        }
      }
    };
    this.__insertionAdapterOfSectionEntity = new m_2(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `section` (`id`,`name`,`iconName`,`links`,`type`,`features`,`schoolId`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Object item) {
        final SectionEntity entity = (SectionEntity) item;
        statement.p0(1, entity.id);
        if (entity.name == null) {
          statement.K(2);
        } else {
          statement.y(2, entity.name);
        }
        if (entity.iconName == null) {
          statement.K(3);
        } else {
          statement.y(3, entity.iconName);
        }
        if (entity.links == null) {
          statement.K(4);
        } else {
          statement.y(4, entity.links);
        }
        statement.p0(5, entity.type);
        if (entity.features == null) {
          statement.K(6);
        } else {
          statement.y(6, entity.features);
        }
        statement.p0(7, entity.schoolId);
        statement.p0(8, entity.position);
      }
    };
    this.__insertionAdapterOfFilterEntity = new m_2(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `filters` (`id`,`name`,`position`,`sectionId`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Object item) {
        final FilterEntity entity = (FilterEntity) item;
        statement.p0(1, entity.id);
        if (entity.name == null) {
          statement.K(2);
        } else {
          statement.y(2, entity.name);
        }
        statement.p0(3, entity.position);
        statement.p0(4, entity.sectionId);
      }
    };
    this.__preparedStmtOfEnableSchool = new g0_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE schools SET is_checked = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableSchool = new g0_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE schools SET is_checked = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSchools = new g0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM schools";
        return _query;
      }
    };
  }

  @Override
  public Object insertSchools(final List<SchoolEntityInsert> schools,
      final ym.d_2<? super List<Long>> $completion) {
    return b0_2.b(__db, new InsertSchoolsCallable(this, schools), $completion);
  }

  @Override
  public xp.c_2<List<SchoolEntitySections>> observeSchools() {
    final String _sql = "select * from schools";
    final d0_2 _statement = d0_2.d(_sql, 0);
    return e3.a_2.d(__db, false, new String[] {"filters","section","schools"}, new Callable<List<SchoolEntitySections>>() {
      @Override
      public List<SchoolEntitySections> call() throws Exception {
        final Cursor _cursor = m1.c_2.b(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = m1.b_2.b(_cursor, "id");
          final int _cursorIndexOfName = m1.b_2.b(_cursor, "name");
          final int _cursorIndexOfOrgAlias = m1.b_2.b(_cursor, "organization_alias");
          final int _cursorIndexOfToken = m1.b_2.b(_cursor, "token");
          final int _cursorIndexOfChecked = m1.b_2.b(_cursor, "is_checked");
          final int _cursorIndexOfIsHomeFeedEnabled = m1.b_2.b(_cursor, "is_home_feed_enabled");
          final int _cursorIndexOfIsValsaLinEnabled = m1.b_2.b(_cursor, "is_combined_feed_enabled");
          final int _cursorIndexOfAppButtonText = m1.b_2.b(_cursor, "app_button_text");
          final int _cursorIndexOfAppToggleName = m1.b_2.b(_cursor, "app_button_toggle_name");
          final p.d_2<ArrayList<SectionFilterEntity>> _collectionEntitiee = new p.d_2<ArrayList<SectionFilterEntity>>(10);
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SectionFilterEntity> _tmpRelation = _collectionEntitiee.f(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<SectionFilterEntity>();
              _collectionEntitiee.k(_tmpKey, _tmpRelation);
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
            _tmpFilterList = _collectionEntitiee.f(_tmpKey_1);
            if (_tmpFilterList == null) {
              _tmpFilterList = new ArrayList<SectionFilterEntity>();
            }
            _result.add(new SchoolEntitySections(_item,_tmpFilterList));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.n();
      }
    });
  }

  @Override
  public Object deleteSchool(final long id, final ym.d_2<? super k_2> $completion) {
    return e3.a_2.g(__db, true, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfEnableSchool.a();
        int _argIndex = 1;
        _stmt.p0(_argIndex, id);
        __db.a();
        __db.i();
        try {
          _stmt.E();
          __db.n();
          return k_2.a;
        } finally {
          __db.j();
          __preparedStmtOfEnableSchool.d(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSections(final List<SectionEntityInsert> sections,
      final ym.d_2<? super List<Long>> $completion) {
    return b0_2.b(__db, new InsertSectionsCallable(this, sections), $completion);
  }

  @Override
  public Object insertSchool(final FilterEntity schoolFilter,
      final ym.d_2<? super Long> $completion) {
    return e3.a_2.g(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.i();
        try {
          final Long _result = __insertionAdapterOfFilterEntity.i(schoolFilter);
          __db.n();
          return _result;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTeacher(final SectionEntity schoolSections,
      final ym.d_2<? super Long> $completion) {
    return e3.a_2.g(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.i();
        try {
          final Long _result = __insertionAdapterOfSectionEntity.i(schoolSections);
          __db.n();
          return _result;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSchools(final ym.d_2<? super List<SchoolEntitySections>> $completion) {
    final String _sql = "select * from schools";
    final d0_2 _statement = d0_2.d(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e3.a_2.f(__db, true, _cancellationSignal, new Callable<List<SchoolEntitySections>>() {
      @Override
      public List<SchoolEntitySections> call() throws Exception {
        __db.a();
        __db.i();
        try {
          final Cursor _cursor = m1.c_2.b(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = m1.b_2.b(_cursor, "id");
            final int _cursorIndexOfName = m1.b_2.b(_cursor, "name");
            final int _cursorIndexOfOrgAlias = m1.b_2.b(_cursor, "organization_alias");
            final int _cursorIndexOfToken = m1.b_2.b(_cursor, "token");
            final int _cursorIndexOfChecked = m1.b_2.b(_cursor, "is_checked");
            final int _cursorIndexOfIsHomeFeedEnabled = m1.b_2.b(_cursor, "is_home_feed_enabled");
            final int _cursorIndexOfIsValsaLinEnabled = m1.b_2.b(_cursor, "is_combined_feed_enabled");
            final int _cursorIndexOfAppButtonText = m1.b_2.b(_cursor, "app_button_text");
            final int _cursorIndexOfAppToggleName = m1.b_2.b(_cursor, "app_button_toggle_name");
            final p.d_2<ArrayList<SectionFilterEntity>> _collectionEntitiee = new p.d_2<ArrayList<SectionFilterEntity>>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SectionFilterEntity> _tmpRelation = _collectionEntitiee.f(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<SectionFilterEntity>();
                _collectionEntitiee.k(_tmpKey, _tmpRelation);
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
              _tmpFilterList = _collectionEntitiee.f(_tmpKey_1);
              if (_tmpFilterList == null) {
                _tmpFilterList = new ArrayList<SectionFilterEntity>();
              }
              _result.add(new SchoolEntitySections(_item,_tmpFilterList));
            }
            __db.n();
            return _result;
          } finally {
            _cursor.close();
            _statement.n();
          }
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSection(final long id, final ym.d_2<? super k_2> $completion) {
    return e3.a_2.g(__db, true, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDisableSchool.a();
        int _argIndex = 1;
        _stmt.p0(_argIndex, id);
        __db.a();
        __db.i();
        try {
          _stmt.E();
          __db.n();
          return k_2.a;
        } finally {
          __db.j();
          __preparedStmtOfDisableSchool.d(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertStudent(final SchoolEntity school, final ym.d_2<? super Long> $completion) {
    return e3.a_2.g(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.i();
        try {
          final Long _result = __insertionAdapterOfSchoolEntity.i(school);
          __db.n();
          return _result;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final ym.d_2<? super k_2> $completion) {
    return e3.a_2.g(__db, true, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteAllSchools.a();
        __db.a();
        __db.i();
        try {
          _stmt.E();
          __db.n();
          return k_2.a;
        } finally {
          __db.j();
          __preparedStmtOfDeleteAllSchools.d(_stmt);
        }
      }
    }, $completion);
  }

  public final void __fetchRelationshipfiltersAsFilterEntity(
      final p.d_2<ArrayList<FilterEntity>> _map) {
    if (_map.l() == 0) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.l() > 999) {
      p.d_2<ArrayList<FilterEntity>> _tmpInnerMap = new p.d_2<ArrayList<FilterEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.l();
      while(_mapIndex < _limit) {
        _tmpInnerMap.k(_map.j(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipfiltersAsFilterEntity(_tmpInnerMap);
          _tmpInnerMap = new p.d_2<ArrayList<FilterEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipfiltersAsFilterEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`position`,`sectionId` FROM `filters` WHERE `sectionId` IN (");
    final int _inputSize = _map.l();
    m1.d_2.b(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final d0_2 _stmt = d0_2.d(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      long _item = _map.j(i);
      _stmt.p0(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = m1.c_2.b(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = m1.b_2.a(_cursor, "sectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfPosition = 2;
      final int _cursorIndexOfSectionId = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<FilterEntity> _tmpRelation;
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        _tmpRelation = _map.f(_tmpKey);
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

  public final void __fetchRelationshipsectionAsSectionFilterEntity(
      final p.d_2<ArrayList<SectionFilterEntity>> _map) {
    if (_map.l() == 0) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.l() > 999) {
      p.d_2<ArrayList<SectionFilterEntity>> _tmpInnerMap = new p.d_2<ArrayList<SectionFilterEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.l();
      while(_mapIndex < _limit) {
        _tmpInnerMap.k(_map.j(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsectionAsSectionFilterEntity(_tmpInnerMap);
          _tmpInnerMap = new p.d_2<ArrayList<SectionFilterEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsectionAsSectionFilterEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`iconName`,`links`,`type`,`features`,`schoolId`,`position` FROM `section` WHERE `schoolId` IN (");
    final int _inputSize = _map.l();
    m1.d_2.b(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final d0_2 _stmt = d0_2.d(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      long _item = _map.j(i);
      _stmt.p0(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = m1.c_2.b(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = m1.b_2.a(_cursor, "schoolId");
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
      final p.d_2<ArrayList<FilterEntity>> _collectionEntitiee = new p.d_2<ArrayList<FilterEntity>>(10);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<FilterEntity> _tmpRelation = _collectionEntitiee.f(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<FilterEntity>();
          _collectionEntitiee.k(_tmpKey, _tmpRelation);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipfiltersAsFilterEntity(_collectionEntitiee);
      while (_cursor.moveToNext()) {
        final ArrayList<SectionFilterEntity> _tmpRelation;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        _tmpRelation = _map.f(_tmpKey_1);
        if (_tmpRelation != null) {
          final SectionEntity _tmpSection;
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
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpFilterList = _collectionEntitiee.f(_tmpKey_2);
          if (_tmpFilterList == null) {
            _tmpFilterList = new ArrayList<FilterEntity>();
          }
          final SectionFilterEntity _item_1 = new SectionFilterEntity(_tmpSection,_tmpFilterList);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
