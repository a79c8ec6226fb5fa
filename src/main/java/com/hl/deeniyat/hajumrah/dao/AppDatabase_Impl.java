/*
 * Implements AppDatabase on top of Room's open-helper machinery. createOpenHelper wires a
 * RoomOpenHelper callback, driven by the inner AppDatabaseOpenDelegate, into the open-helper
 * factory the builder configured, and createInvalidationTracker registers the three table names
 * that LiveData observers can watch. While the file is opened, the delegate creates tables on a
 * fresh file, drops and recreates them on a destructive migration, and checks each table against
 * the expected schema after a migration. The two DAO getters build their objects once and share
 * them, and clearAllTables empties every table in one transaction.
 */
package com.hl.deeniyat.hajumrah.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.paging.PageDao;
import app.data.paging.UnicodeDataDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built lazily by getPageDao; volatile so the unlocked null check sees a fully constructed DAO.
  private volatile PageDao pageDao;

  private volatile HajUmrahDao hajUmrahDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 must match the @Database version. RoomOpenHelper compares the first string with
    // the identity_hash row that createAllTables writes into room_master_table, so changing one
    // without the other makes opening fail Room's identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 2), "5dfc2150691b6f9882e913be1846a7ea","8e2b1bc8e9e9affb107cd58d2aa34af3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, here the AssetOpenHelperFactory set in
    // AppDatabase.getDatabase, so that factory decides how the file named by configuration.name is
    // opened.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has an FTS shadow table and the schema defines no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these names can be observed; the table names passed to createLiveData in
    // HajUmrahDaoImpl must match them exactly as spelled here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UNICODE_DATA", "CONTENTS", "MY_HUJ_UMRAH");
  }

  @Override
  public void clearAllTables() {
    // This passes on the main thread too, because the builder in AppDatabase calls
    // allowMainThreadQueries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UNICODE_DATA`");
      _db.execSQL("DELETE FROM `CONTENTS`");
      _db.execSQL("DELETE FROM `MY_HUJ_UMRAH`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction because a WAL checkpoint and VACUUM cannot take effect inside an
      // open transaction. The cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller wrapped clearAllTables in its own outer transaction, that transaction is
      // still open here. VACUUM, which SQLite refuses inside a transaction, is then skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PageDao getPageDao() {
    // Fast path without the lock once the DAO exists; the locked re-check stops two threads from
    // building two instances.
    if (pageDao != null) {
      return pageDao;
    } else {
      synchronized(this) {
        if(pageDao == null) {
          pageDao = new UnicodeDataDao(this);
        }
        return pageDao;
      }
    }
  }

  @Override
  public HajUmrahDao getHajUmrahDao() {
    // Same lazy double-checked creation as getPageDao, so every caller shares one HajUmrahDaoImpl
    // and its shared statements.
    if (hajUmrahDao != null) {
      return hajUmrahDao;
    } else {
      synchronized(this) {
        if(hajUmrahDao == null) {
          hajUmrahDao = new HajUmrahDaoImpl(this);
        }
        return hajUmrahDao;
      }
    }
  }

// Receives the callbacks RoomOpenHelper makes while opening the file: create, drop, open and
// migration checks, each working on the SupportSQLiteDatabase passed in.
class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * The owning database, whose mCallbacks and mDatabase fields the open callbacks read and set.
   */
  final AppDatabase_Impl database;

  AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }


  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // Runs when a new file is created and again after dropAllTables in a destructive migration; IF
    // NOT EXISTS leaves existing tables alone. Each column list must stay in step with
    // validateMigration, or the post-migration check throws.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `UNICODE_DATA` (`_id` INTEGER NOT NULL, `PARENT_ID` INTEGER NOT NULL, `FILE_CODE` TEXT, `PAGE_NUMBER` INTEGER NOT NULL, `ORDER` INTEGER NOT NULL, `VIEW_TYPE` TEXT, `DATA` TEXT, `ADDITIONAL_PARSE` TEXT, `WIDTH` INTEGER NOT NULL, `HEIGHT` INTEGER NOT NULL, `WEIGHT` INTEGER NOT NULL, `LAYOUT_GRAVITY` TEXT, `PADDING_TOP` INTEGER NOT NULL, `PADDING_BOTTOM` INTEGER NOT NULL, `PADDING_START` INTEGER NOT NULL, `PADDING_END` INTEGER NOT NULL, `ALIGN_PARENT` TEXT, `TO_START_OF` INTEGER NOT NULL, `TO_END_OF` INTEGER NOT NULL, `BACKGROUND` TEXT, `BACKGROUND_TYPE` TEXT, `LANGUAGE` TEXT, `SUPPORTS_AUDIO` TEXT, `AUDIO_START_MILLIS` INTEGER NOT NULL, `AUDIO_END_MILLIS` INTEGER NOT NULL, `SUPPORTS_AUDIO_LONG` TEXT, `AUDIO_LONG_START_MILLIS` INTEGER NOT NULL, `AUDIO_LONG_END_MILLIS` INTEGER NOT NULL, `SEARCHABLE` TEXT, `ZOOMABLE` TEXT, PRIMARY KEY(`_id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `CONTENTS` (`_id` INTEGER NOT NULL, `CATEGORY` INTEGER NOT NULL, `TOPIC` TEXT, `TOPIC_EN` TEXT, `TOPIC_UR` TEXT, `TOPIC_HI` TEXT, `PAGE_NO` INTEGER NOT NULL, `IS_FAVORITE` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `MY_HUJ_UMRAH` (`_id` INTEGER NOT NULL, `CATEGORY` INTEGER NOT NULL, `ACTIVITY` TEXT, `RULE` TEXT, `ACTIVITY_EN` TEXT, `RULE_EN` TEXT, `ACTIVITY_UR` TEXT, `RULE_UR` TEXT, `ACTIVITY_HI` TEXT, `RULE_HI` TEXT, `IS_COMPLETED` INTEGER NOT NULL, `DATE` TEXT, PRIMARY KEY(`_id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Stores the identity hash that the RoomOpenHelper from createOpenHelper expects. The fixed id
    // 42 keeps a single row, replaced rather than duplicated on each run.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5dfc2150691b6f9882e913be1846a7ea')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Called when fallbackToDestructiveMigration meets a version change with no migration path.
    // Every row in these tables is lost, and createAllTables then rebuilds them empty.
    _db.execSQL("DROP TABLE IF EXISTS `UNICODE_DATA`");
    _db.execSQL("DROP TABLE IF EXISTS `CONTENTS`");
    _db.execSQL("DROP TABLE IF EXISTS `MY_HUJ_UMRAH`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    // mCallbacks is null when the builder registered no callbacks, and the loop is then skipped.
    if (database.mCallbacks != null) {
      for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
        database.mCallbacks.get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // Publishes the open connection and starts the invalidation tracker before the registered
    // callbacks run, so queries made inside an onOpen callback already see a live database with
    // tracked tables.
    database.mDatabase = _db;
    database.internalInitInvalidationTracker(_db);
    if (database.mCallbacks != null) {
      for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
        database.mCallbacks.get(_i).onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase _db) {
    // Clears Room's FTS content-sync triggers before the migration steps change any tables.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  protected void validateMigration(SupportSQLiteDatabase _db) {
    // Builds the expected shape of each table and compares it with what TableInfo.read finds in
    // the file. In each Column the boolean is the NOT NULL flag and the last number is the
    // position in the primary key: 1 for _id and 0 for every other column.
    final HashMap<String, TableInfo.Column> _columnsUNICODEDATA = new HashMap<String, TableInfo.Column>(30);
    _columnsUNICODEDATA.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
    _columnsUNICODEDATA.put("PARENT_ID", new TableInfo.Column("PARENT_ID", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("FILE_CODE", new TableInfo.Column("FILE_CODE", "TEXT", false, 0));
    _columnsUNICODEDATA.put("PAGE_NUMBER", new TableInfo.Column("PAGE_NUMBER", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("ORDER", new TableInfo.Column("ORDER", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("VIEW_TYPE", new TableInfo.Column("VIEW_TYPE", "TEXT", false, 0));
    _columnsUNICODEDATA.put("DATA", new TableInfo.Column("DATA", "TEXT", false, 0));
    _columnsUNICODEDATA.put("ADDITIONAL_PARSE", new TableInfo.Column("ADDITIONAL_PARSE", "TEXT", false, 0));
    _columnsUNICODEDATA.put("WIDTH", new TableInfo.Column("WIDTH", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("HEIGHT", new TableInfo.Column("HEIGHT", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("WEIGHT", new TableInfo.Column("WEIGHT", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("LAYOUT_GRAVITY", new TableInfo.Column("LAYOUT_GRAVITY", "TEXT", false, 0));
    _columnsUNICODEDATA.put("PADDING_TOP", new TableInfo.Column("PADDING_TOP", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("PADDING_BOTTOM", new TableInfo.Column("PADDING_BOTTOM", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("PADDING_START", new TableInfo.Column("PADDING_START", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("PADDING_END", new TableInfo.Column("PADDING_END", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("ALIGN_PARENT", new TableInfo.Column("ALIGN_PARENT", "TEXT", false, 0));
    _columnsUNICODEDATA.put("TO_START_OF", new TableInfo.Column("TO_START_OF", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("TO_END_OF", new TableInfo.Column("TO_END_OF", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("BACKGROUND", new TableInfo.Column("BACKGROUND", "TEXT", false, 0));
    _columnsUNICODEDATA.put("BACKGROUND_TYPE", new TableInfo.Column("BACKGROUND_TYPE", "TEXT", false, 0));
    _columnsUNICODEDATA.put("LANGUAGE", new TableInfo.Column("LANGUAGE", "TEXT", false, 0));
    _columnsUNICODEDATA.put("SUPPORTS_AUDIO", new TableInfo.Column("SUPPORTS_AUDIO", "TEXT", false, 0));
    _columnsUNICODEDATA.put("AUDIO_START_MILLIS", new TableInfo.Column("AUDIO_START_MILLIS", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("AUDIO_END_MILLIS", new TableInfo.Column("AUDIO_END_MILLIS", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("SUPPORTS_AUDIO_LONG", new TableInfo.Column("SUPPORTS_AUDIO_LONG", "TEXT", false, 0));
    _columnsUNICODEDATA.put("AUDIO_LONG_START_MILLIS", new TableInfo.Column("AUDIO_LONG_START_MILLIS", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("AUDIO_LONG_END_MILLIS", new TableInfo.Column("AUDIO_LONG_END_MILLIS", "INTEGER", true, 0));
    _columnsUNICODEDATA.put("SEARCHABLE", new TableInfo.Column("SEARCHABLE", "TEXT", false, 0));
    _columnsUNICODEDATA.put("ZOOMABLE", new TableInfo.Column("ZOOMABLE", "TEXT", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUNICODEDATA = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUNICODEDATA = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUNICODEDATA = new TableInfo("UNICODE_DATA", _columnsUNICODEDATA, _foreignKeysUNICODEDATA, _indicesUNICODEDATA);
    final TableInfo _existingUNICODEDATA = TableInfo.read(_db, "UNICODE_DATA");
    // A mismatch in the column set, type affinity, nullability or key position throws, with the
    // expected and found shapes in the message. A bad migration therefore stops the open instead
    // of running on a mismatched table.
    if (! _infoUNICODEDATA.equals(_existingUNICODEDATA)) {
      throw new IllegalStateException("Migration didn't properly handle UNICODE_DATA(app.core.unicode.data.model.UnicodeEntry).\n"
              + " Expected:\n" + _infoUNICODEDATA + "\n"
              + " Found:\n" + _existingUNICODEDATA);
    }
    // Same check for CONTENTS; these are the eight column names HajUmrahDaoImpl.readContent looks
    // up.
    final HashMap<String, TableInfo.Column> _columnsCONTENTS = new HashMap<String, TableInfo.Column>(8);
    _columnsCONTENTS.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
    _columnsCONTENTS.put("CATEGORY", new TableInfo.Column("CATEGORY", "INTEGER", true, 0));
    _columnsCONTENTS.put("TOPIC", new TableInfo.Column("TOPIC", "TEXT", false, 0));
    _columnsCONTENTS.put("TOPIC_EN", new TableInfo.Column("TOPIC_EN", "TEXT", false, 0));
    _columnsCONTENTS.put("TOPIC_UR", new TableInfo.Column("TOPIC_UR", "TEXT", false, 0));
    _columnsCONTENTS.put("TOPIC_HI", new TableInfo.Column("TOPIC_HI", "TEXT", false, 0));
    _columnsCONTENTS.put("PAGE_NO", new TableInfo.Column("PAGE_NO", "INTEGER", true, 0));
    _columnsCONTENTS.put("IS_FAVORITE", new TableInfo.Column("IS_FAVORITE", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCONTENTS = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCONTENTS = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCONTENTS = new TableInfo("CONTENTS", _columnsCONTENTS, _foreignKeysCONTENTS, _indicesCONTENTS);
    final TableInfo _existingCONTENTS = TableInfo.read(_db, "CONTENTS");
    if (! _infoCONTENTS.equals(_existingCONTENTS)) {
      throw new IllegalStateException("Migration didn't properly handle CONTENTS(com.hl.deeniyat.hajumrah.dao.entity.ContentEntity).\n"
              + " Expected:\n" + _infoCONTENTS + "\n"
              + " Found:\n" + _existingCONTENTS);
    }
    // Same check for MY_HUJ_UMRAH, whose twelve columns are the ones readMyHajUmrah maps.
    final HashMap<String, TableInfo.Column> _columnsMYHUJUMRAH = new HashMap<String, TableInfo.Column>(12);
    _columnsMYHUJUMRAH.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
    _columnsMYHUJUMRAH.put("CATEGORY", new TableInfo.Column("CATEGORY", "INTEGER", true, 0));
    _columnsMYHUJUMRAH.put("ACTIVITY", new TableInfo.Column("ACTIVITY", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("RULE", new TableInfo.Column("RULE", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("ACTIVITY_EN", new TableInfo.Column("ACTIVITY_EN", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("RULE_EN", new TableInfo.Column("RULE_EN", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("ACTIVITY_UR", new TableInfo.Column("ACTIVITY_UR", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("RULE_UR", new TableInfo.Column("RULE_UR", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("ACTIVITY_HI", new TableInfo.Column("ACTIVITY_HI", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("RULE_HI", new TableInfo.Column("RULE_HI", "TEXT", false, 0));
    _columnsMYHUJUMRAH.put("IS_COMPLETED", new TableInfo.Column("IS_COMPLETED", "INTEGER", true, 0));
    _columnsMYHUJUMRAH.put("DATE", new TableInfo.Column("DATE", "TEXT", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMYHUJUMRAH = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMYHUJUMRAH = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMYHUJUMRAH = new TableInfo("MY_HUJ_UMRAH", _columnsMYHUJUMRAH, _foreignKeysMYHUJUMRAH, _indicesMYHUJUMRAH);
    final TableInfo _existingMYHUJUMRAH = TableInfo.read(_db, "MY_HUJ_UMRAH");
    if (! _infoMYHUJUMRAH.equals(_existingMYHUJUMRAH)) {
      throw new IllegalStateException("Migration didn't properly handle MY_HUJ_UMRAH(com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity).\n"
              + " Expected:\n" + _infoMYHUJUMRAH + "\n"
              + " Found:\n" + _existingMYHUJUMRAH);
    }
  }
}
}
