/*
 * Defines the SQLite schema for five tables, creates and checks it through Room's open helper,
 * wipes all rows on demand, and hands out one lazily built DAO object per accessor. Room calls
 * createOpenHelper, and the delegate passed there does three jobs: it builds the tables on a fresh
 * database; each time a connection opens, it turns on foreign keys and starts invalidation
 * tracking; and it compares the live schema with expected TableInfo descriptions. The same five
 * table names appear in the invalidation tracker, createAllTables, dropAllTables, clearAllTables
 * and onValidateSchema, so a table added to one of these must be added to all of them.
 */
package com.branelor.db;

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

import app.db.dao.ChatDao;
import dao.ChatDaoImpl;
import app.db.dao.NotificationGroupDao;
import app.db.dao.OrganizationDao;
import app.db.dao.RoomDao;
import app.db.dao.SchoolDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BlackHatDb_Impl extends BlackHatDb {
    /**
     * Volatile so that the unlocked null check in each getter below sees a fully built instance
     * published by another thread.
     */
    public volatile RoomDao notificationGroupDao;
    public volatile OrganizationDao schoolDao;
    public volatile ChatDao deviceDao;

    @Override
    // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views to map, so the
        // tracker observes the five named tables directly.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "NotificationGroupEntity", "schools", "section", "filters", "device");
    }

    @Override
    // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's 5 is the schema version. The first hash string must equal the one written
        // into room_master_table in createAllTables, because RoomOpenHelper compares it with the
        // stored value when the database opens.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {

            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every CREATE uses IF NOT EXISTS, so running this on a database that already has
                // some of the tables does not fail.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NotificationGroupEntity` (`id` INTEGER NOT NULL, `name` TEXT, `isChecked` INTEGER NOT NULL, `org_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_alias` TEXT NOT NULL, `token` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `is_home_feed_enabled` INTEGER NOT NULL, `is_combined_feed_enabled` INTEGER NOT NULL, `app_button_text` TEXT NOT NULL, `app_button_toggle_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Once onOpen enables foreign keys, deleting a schools row deletes its section
                // rows. A change to schools.id is not carried over to section (NO ACTION).
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconName` TEXT NOT NULL, `links` TEXT NOT NULL, `type` INTEGER NOT NULL, `features` TEXT NOT NULL, `schoolId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`schoolId`) REFERENCES `schools`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_section_schoolId` ON `section` (`schoolId`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_section_id` ON `section` (`id`)");
                // This chains with the section key: deleting a school removes its sections, and
                // that in turn removes their filters.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sectionId`) REFERENCES `section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_filters_sectionId` ON `filters` (`sectionId`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_filters_id` ON `filters` (`id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `receive_notifications` INTEGER NOT NULL, `phone_uuid` TEXT, `sku` TEXT, `fcm_token` TEXT NOT NULL, `sync_server` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps this a single row even if the
                // statement runs again.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83d920e6396eafca3abb29061806e8df')");
            }

            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops each table that createAllTables builds; room_master_table is left in
                // place.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NotificationGroupEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `schools`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `section`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `filters`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `device`");
                // The loop only reads each registered callback and checks it for null, throwing
                // NullPointerException on a null entry; it calls no callback method.
                List<? extends RoomDatabase.Callback> list = BlackHatDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(BlackHatDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // As in dropAllTables, this only null-checks each registered callback.
                List<? extends RoomDatabase.Callback> list = BlackHatDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(BlackHatDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stored before the steps below, so the RoomDatabase holds this connection while
                // invalidation tracking starts and callbacks run.
                BlackHatDb_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                BlackHatDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = BlackHatDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks see the connection only after foreign keys are on and tracking
                        // has started.
                        BlackHatDb_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Checks the tables in creation order and returns a failing result at the first
            // mismatch, so later tables are not examined. A passing result needs all five tables
            // to match.
            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                // Column arguments are name, declared type, not-null flag, primary key position,
                // default value and origin. For example, id is NOT NULL at key position 1, while
                // name below is nullable with position 0, matching `name` TEXT in the CREATE
                // statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                hashMap.put("org_id", new TableInfo.Column("org_id", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("NotificationGroupEntity", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "NotificationGroupEntity");
                // Comparison is by equality, so any difference in columns, nullability, key
                // position, foreign keys or indices fails the check.
                if (!tableInfo.equals(read)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so the differing part can be read off.
                    return new RoomOpenHelper.ValidationResult(false, "NotificationGroupEntity(com.branelor.db.model.NotificationGroupEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(9);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("organization_alias", new TableInfo.Column("organization_alias", "TEXT", true, 0, null, 1));
                hashMap2.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                hashMap2.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_home_feed_enabled", new TableInfo.Column("is_home_feed_enabled", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_combined_feed_enabled", new TableInfo.Column("is_combined_feed_enabled", "INTEGER", true, 0, null, 1));
                hashMap2.put("app_button_text", new TableInfo.Column("app_button_text", "TEXT", true, 0, null, 1));
                hashMap2.put("app_button_toggle_name", new TableInfo.Column("app_button_toggle_name", "TEXT", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("schools", hashMap2, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "schools");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "schools(com.branelor.db.model.SchoolEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(8);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, 1));
                hashMap3.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap3.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, 1));
                hashMap3.put("schoolId", new TableInfo.Column("schoolId", "INTEGER", true, 0, null, 1));
                hashMap3.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(1);
                // Arguments are referenced table, on-delete action, on-update action, local
                // columns and referenced columns, mirroring the FOREIGN KEY clause of section in
                // createAllTables.
                TableInfo.ForeignKey foreignKey = new TableInfo.ForeignKey("schools", "CASCADE", "NO ACTION", Arrays.asList("schoolId"), Arrays.asList("id"));
                hashSet.add(foreignKey);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(2);
                // Index arguments are name, unique flag, columns and sort orders; both indexes are
                // non-unique and ascending.
                hashSet2.add(new TableInfo.Index("index_section_schoolId", false, Arrays.asList("schoolId"), Arrays.asList("ASC")));
                hashSet2.add(new TableInfo.Index("index_section_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo tableInfo3 = new TableInfo("section", hashMap3, hashSet, hashSet2);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "section");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "section(com.branelor.db.model.SectionEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(4);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                hashMap4.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(1);
                // Same shape as the section key: filters.sectionId refers to section.id, cascades
                // on delete and takes no action on update.
                hashSet3.add(new TableInfo.ForeignKey("section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(2);
                hashSet4.add(new TableInfo.Index("index_filters_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
                hashSet4.add(new TableInfo.Index("index_filters_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo tableInfo4 = new TableInfo("filters", hashMap4, hashSet3, hashSet4);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "filters");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "filters(com.branelor.db.model.FilterEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(7);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
                hashMap5.put("receive_notifications", new TableInfo.Column("receive_notifications", "INTEGER", true, 0, null, 1));
                // phone_uuid and sku are the only nullable columns of device, matching its CREATE
                // TABLE, where only these two lack NOT NULL.
                hashMap5.put("phone_uuid", new TableInfo.Column("phone_uuid", "TEXT", false, 0, null, 1));
                hashMap5.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, 1));
                hashMap5.put("fcm_token", new TableInfo.Column("fcm_token", "TEXT", true, 0, null, 1));
                hashMap5.put("sync_server", new TableInfo.Column("sync_server", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo5 = new TableInfo("device", hashMap5, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "device");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "device(com.branelor.db.model.NotificationDeviceEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "83d920e6396eafca3abb29061806e8df", "68d3db1b0e6e385acea5924b371519e7");
        // Registering the RoomOpenHelper as the callback routes the underlying helper's create,
        // upgrade and open events into the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Keeps the blocking deletes, checkpoint and VACUUM below off the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign key checks to commit. Deleting schools before section and section
            // before filters therefore cannot fail partway, and every table is empty by commit.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `NotificationGroupEntity`");
            _db.execSQL("DELETE FROM `schools`");
            _db.execSQL("DELETE FROM `section`");
            _db.execSQL("DELETE FROM `filters`");
            _db.execSQL("DELETE FROM `device`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction always ends. If a delete threw before
            // setTransactionSuccessful, it rolls back.
            super.endTransaction();
            // Forces a full WAL checkpoint so the deletions reach the main database file before
            // VACUUM. Only the side effect is needed, so the cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. It is skipped when this connection is
            // still in one, for example when clearAllTables runs inside an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the map of spec instances goes unused.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO type maps to an empty list, so none of them needs a provided type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(RoomDao.class, Collections.emptyList());
        hashMap.put(OrganizationDao.class, Collections.emptyList());
        hashMap.put(ChatDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked lazy creation: the unlocked read returns a cached instance without taking the
     * lock. The second check under the lock stops two racing threads from each building one. The
     * field holds a NotificationGroupDao typed as RoomDao.
     */
    @Override // BlackHatDb
    public RoomDao getPrimaryDao() {
        if (this.notificationGroupDao != null) {
            return this.notificationGroupDao;
        }
        synchronized (this) {
            if (this.notificationGroupDao == null) {
                this.notificationGroupDao = new NotificationGroupDao(this);
            }
            return this.notificationGroupDao;
        }
    }

    /**
     * Same pattern as getPrimaryDao, caching one SchoolDaoImpl in schoolDao.
     */
    @Override // BlackHatDb
    public OrganizationDao getSecondaryDao() {
        if (this.schoolDao != null) {
            return this.schoolDao;
        }
        synchronized (this) {
            if (this.schoolDao == null) {
                this.schoolDao = new SchoolDaoImpl(this);
            }
            return this.schoolDao;
        }
    }

    /**
     * Same pattern, caching one ChatDaoImpl in deviceDao. All three getters lock on this, so they
     * contend with each other only while an instance is first being built.
     */
    @Override // BlackHatDb
    public ChatDao getTertiaryDao() {
        if (this.deviceDao != null) {
            return this.deviceDao;
        }
        synchronized (this) {
            if (this.deviceDao == null) {
                this.deviceDao = new ChatDaoImpl(this);
            }
            return this.deviceDao;
        }
    }
}
