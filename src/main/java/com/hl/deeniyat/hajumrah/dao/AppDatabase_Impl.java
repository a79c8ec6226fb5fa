package com.hl.deeniyat.hajumrah.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.paging.PageDao;
import app.data.paging.UnicodeDataDao;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile PageDao myHujUmrahDao;

  private volatile HajUmrahDao hajUmrahDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 2), "5dfc2150691b6f9882e913be1846a7ea","8e2b1bc8e9e9affb107cd58d2aa34af3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables the raw queries read, or their LiveData will not refresh
    // after a write.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UNICODE_DATA", "CONTENTS", "MY_HUJ_UMRAH");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, even though the builder allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UNICODE_DATA`");
      _db.execSQL("DELETE FROM `CONTENTS`");
      _db.execSQL("DELETE FROM `MY_HUJ_UMRAH`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs only after the transaction has ended so the write-ahead log can be fully
      // checkpointed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PageDao getPageDao() {
    if (myHujUmrahDao != null) {
      return myHujUmrahDao;
    } else {
      // Created lazily under the instance lock; the volatile field lets later calls skip the lock.
      synchronized(this) {
        if(myHujUmrahDao == null) {
          myHujUmrahDao = new UnicodeDataDao(this);
        }
        return myHujUmrahDao;
      }
    }
  }

  @Override
  public HajUmrahDao getHajUmrahDao() {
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
}
