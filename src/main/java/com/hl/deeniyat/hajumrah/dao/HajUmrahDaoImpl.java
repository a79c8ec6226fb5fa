/*
 * Implements HajUmrahDao against a RoomDatabase. The two update methods bind values into shared
 * statements and run them in a transaction. The two observe methods wrap the caller's query in a
 * callable that the invalidation tracker reruns as a LiveData. readContent and readMyHajUmrah map
 * one cursor row to an entity by column name, and the two query callables in this package call
 * them for every row. A write to CONTENTS or MY_HUJ_UMRAH through the update methods is picked up
 * by the invalidation tracker, which refreshes the matching observers.
 */
package com.hl.deeniyat.hajumrah.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HajUmrahDaoImpl implements HajUmrahDao {
  // Package-visible so the query callables run their queries on this same database.
  final RoomDatabase database;

  // Created once; acquire and release let calls reuse the compiled UPDATE while it is free instead
  // of compiling it again.
  private final SharedSQLiteStatement myHajUmrahUpdateStatement;

  private final SharedSQLiteStatement contentFavoriteStatement;

  public HajUmrahDaoImpl(RoomDatabase database) {
    this.database = database;
    this.myHajUmrahUpdateStatement = new MyHajUmrahUpdateStatement(this, database);
    this.contentFavoriteStatement = new ContentFavoriteStatement(this, database);
  }

  // Columns are found by name, and any the query did not select (index -1) are skipped, leaving
  // that field at the entity's default. A raw query may therefore return a subset of columns in
  // any order. The indexes are looked up again on each call, once per row.
  ContentEntity readContent(Cursor cursor) {
    final int _cursorIndexOfContentId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("CATEGORY");
    final int _cursorIndexOfTopic = cursor.getColumnIndex("TOPIC");
    final int _cursorIndexOfTopicEn = cursor.getColumnIndex("TOPIC_EN");
    final int _cursorIndexOfTopicUr = cursor.getColumnIndex("TOPIC_UR");
    final int _cursorIndexOfTopicHi = cursor.getColumnIndex("TOPIC_HI");
    final int _cursorIndexOfPageNo = cursor.getColumnIndex("PAGE_NO");
    final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("IS_FAVORITE");
    final ContentEntity _item = new ContentEntity();
    if (_cursorIndexOfContentId != -1) {
      _item.setContentId(cursor.getInt(_cursorIndexOfContentId));
    }
    if (_cursorIndexOfCategory != -1) {
      _item.setCategory(cursor.getInt(_cursorIndexOfCategory));
    }
    if (_cursorIndexOfTopic != -1) {
      _item.setTopic(cursor.getString(_cursorIndexOfTopic));
    }
    if (_cursorIndexOfTopicEn != -1) {
      _item.setTopicEn(cursor.getString(_cursorIndexOfTopicEn));
    }
    if (_cursorIndexOfTopicUr != -1) {
      _item.setTopicUr(cursor.getString(_cursorIndexOfTopicUr));
    }
    if (_cursorIndexOfTopicHi != -1) {
      _item.setTopicHi(cursor.getString(_cursorIndexOfTopicHi));
    }
    if (_cursorIndexOfPageNo != -1) {
      _item.setPageNo(cursor.getInt(_cursorIndexOfPageNo));
    }
    if (_cursorIndexOfIsFavorite != -1) {
      _item.setIsFavorite(cursor.getInt(_cursorIndexOfIsFavorite));
    }
    return _item;
  }

  MyHajUmrahEntity readMyHajUmrah(Cursor cursor) {
    final int _cursorIndexOfActivityId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("CATEGORY");
    final int _cursorIndexOfActivity = cursor.getColumnIndex("ACTIVITY");
    final int _cursorIndexOfRule = cursor.getColumnIndex("RULE");
    final int _cursorIndexOfActivityEn = cursor.getColumnIndex("ACTIVITY_EN");
    final int _cursorIndexOfRuleEn = cursor.getColumnIndex("RULE_EN");
    final int _cursorIndexOfActivityUr = cursor.getColumnIndex("ACTIVITY_UR");
    final int _cursorIndexOfRuleUr = cursor.getColumnIndex("RULE_UR");
    final int _cursorIndexOfActivityHi = cursor.getColumnIndex("ACTIVITY_HI");
    final int _cursorIndexOfRuleHi = cursor.getColumnIndex("RULE_HI");
    final int _cursorIndexOfIsCompleted = cursor.getColumnIndex("IS_COMPLETED");
    final int _cursorIndexOfDate = cursor.getColumnIndex("DATE");
    final MyHajUmrahEntity _item = new MyHajUmrahEntity();
    if (_cursorIndexOfActivityId != -1) {
      _item.setActivityId(cursor.getInt(_cursorIndexOfActivityId));
    }
    if (_cursorIndexOfCategory != -1) {
      _item.setCategory(cursor.getInt(_cursorIndexOfCategory));
    }
    if (_cursorIndexOfActivity != -1) {
      _item.setActivity(cursor.getString(_cursorIndexOfActivity));
    }
    if (_cursorIndexOfRule != -1) {
      _item.setRule(cursor.getString(_cursorIndexOfRule));
    }
    if (_cursorIndexOfActivityEn != -1) {
      _item.setActivityEn(cursor.getString(_cursorIndexOfActivityEn));
    }
    if (_cursorIndexOfRuleEn != -1) {
      _item.setRuleEn(cursor.getString(_cursorIndexOfRuleEn));
    }
    if (_cursorIndexOfActivityUr != -1) {
      _item.setActivityUr(cursor.getString(_cursorIndexOfActivityUr));
    }
    if (_cursorIndexOfRuleUr != -1) {
      _item.setRuleUr(cursor.getString(_cursorIndexOfRuleUr));
    }
    if (_cursorIndexOfActivityHi != -1) {
      _item.setActivityHi(cursor.getString(_cursorIndexOfActivityHi));
    }
    if (_cursorIndexOfRuleHi != -1) {
      _item.setRuleHi(cursor.getString(_cursorIndexOfRuleHi));
    }
    if (_cursorIndexOfIsCompleted != -1) {
      _item.setIsCompleted(cursor.getInt(_cursorIndexOfIsCompleted));
    }
    if (_cursorIndexOfDate != -1) {
      _item.setDate(cursor.getString(_cursorIndexOfDate));
    }
    return _item;
  }

  @Override
  public int updateFavorite(int contentsId, int isFavorite) {
    // Room's guard against blocking statements issued from the context of a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = contentFavoriteStatement.acquire();
    int _argIndex = 1;
    // Binding order follows the statement text: parameter 1 is IS_FAVORITE and parameter 2 is the
    // row id, so swapping them would write the id into the flag and match the wrong row.
    _stmt.bindLong(_argIndex, isFavorite);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsId);
    database.beginTransaction();
    try {
      // Returns the number of rows changed: 0 when no CONTENTS row has that id, and at most 1
      // since _id is the primary key.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction rolls back when setTransactionSuccessful was not reached. release hands the
      // statement back so the next acquire can reuse it.
      database.endTransaction();
      contentFavoriteStatement.release(_stmt);
    }
  }

  @Override
  public int updateCompleted(int myHajUmrahId, int value, String date) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = myHajUmrahUpdateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    _argIndex = 2;
    // bindString does not accept null, so a missing date is bound as SQL NULL, which clears DATE.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 3;
    // Parameter 3 is the _id in the WHERE clause.
    _stmt.bindLong(_argIndex, myHajUmrahId);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      myHajUmrahUpdateStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ContentEntity>> observeContents(SupportSQLiteQuery query) {
    // The table name must be one registered in AppDatabase_Impl.createInvalidationTracker. false
    // means the callable runs outside a transaction. The LiveData runs the query when it becomes
    // active and again after each CONTENTS change.
    return database.getInvalidationTracker().createLiveData(new String[]{"CONTENTS"}, false, new ContentQueryCallable(this, query));
  }

  @Override
  public LiveData<List<MyHajUmrahEntity>> observeMyHajUmrah(SupportSQLiteQuery query) {
    // Works like observeContents but watches MY_HUJ_UMRAH and maps rows with readMyHajUmrah.
    return database.getInvalidationTracker().createLiveData(new String[]{"MY_HUJ_UMRAH"}, false, new MyHajUmrahQueryCallable(this, query));
  }
}
