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
  final RoomDatabase database;

  private final SharedSQLiteStatement myHajUmrahUpdateStatement;

  private final SharedSQLiteStatement contentFavoriteStatement;

  public HajUmrahDaoImpl(RoomDatabase database) {
    this.database = database;
    this.myHajUmrahUpdateStatement = new MyHajUmrahUpdateStatement(this, database);
    this.contentFavoriteStatement = new ContentFavoriteStatement(this, database);
  }

  // Maps the current cursor row only. Each column is found by name because a raw query may select
  // any subset; a column missing from the projection gives -1 and that field keeps the entity's
  // default.
  ContentEntity readContent(Cursor cursor) {
    final int _cursorIndexOfContentId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("CATEGORY");
    final int _cursorIndexOfTopic = cursor.getColumnIndex("TOPIC");
    final int _cursorIndexOfTopicEn = cursor.getColumnIndex("TOPIC_EN");
    final int _cursorIndexOfTopicUr = cursor.getColumnIndex("TOPIC_UR");
    final int _cursorIndexOfTopicHi = cursor.getColumnIndex("TOPIC_HI");
    final int _cursorIndexOfPageNo = cursor.getColumnIndex("PAGE_NO");
    final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("IS_FAVORITE");
    final ContentEntity _item;
    _item = new ContentEntity();
    if (_cursorIndexOfContentId != -1) {
      final int _result;
      _result = cursor.getInt(_cursorIndexOfContentId);
      _item.setContentId(_result);
    }
    if (_cursorIndexOfCategory != -1) {
      final int _result;
      _result = cursor.getInt(_cursorIndexOfCategory);
      _item.setCategory(_result);
    }
    if (_cursorIndexOfTopic != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfTopic);
      _item.setTopic(_result);
    }
    if (_cursorIndexOfTopicEn != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfTopicEn);
      _item.setTopicEn(_result);
    }
    if (_cursorIndexOfTopicUr != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfTopicUr);
      _item.setTopicUr(_result);
    }
    if (_cursorIndexOfTopicHi != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfTopicHi);
      _item.setTopicHi(_result);
    }
    if (_cursorIndexOfPageNo != -1) {
      final int _result;
      _result = cursor.getInt(_cursorIndexOfPageNo);
      _item.setPageNo(_result);
    }
    if (_cursorIndexOfIsFavorite != -1) {
      final int _result;
      _result = cursor.getInt(_cursorIndexOfIsFavorite);
      _item.setIsFavorite(_result);
    }
    return _item;
  }

  // Same rules as readContent: column indexes are looked up on every row, and columns absent from
  // the query leave their fields unset.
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
    final MyHajUmrahEntity _item;
    _item = new MyHajUmrahEntity();
    if (_cursorIndexOfActivityId != -1) {
      final int _result;
      _result = cursor.getInt(_cursorIndexOfActivityId);
      _item.setActivityId(_result);
    }
    if (_cursorIndexOfCategory != -1) {
      final int _result;
      _result = cursor.getInt(_cursorIndexOfCategory);
      _item.setCategory(_result);
    }
    if (_cursorIndexOfActivity != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfActivity);
      _item.setActivity(_result);
    }
    if (_cursorIndexOfRule != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfRule);
      _item.setRule(_result);
    }
    if (_cursorIndexOfActivityEn != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfActivityEn);
      _item.setActivityEn(_result);
    }
    if (_cursorIndexOfRuleEn != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfRuleEn);
      _item.setRuleEn(_result);
    }
    if (_cursorIndexOfActivityUr != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfActivityUr);
      _item.setActivityUr(_result);
    }
    if (_cursorIndexOfRuleUr != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfRuleUr);
      _item.setRuleUr(_result);
    }
    if (_cursorIndexOfActivityHi != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfActivityHi);
      _item.setActivityHi(_result);
    }
    if (_cursorIndexOfRuleHi != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfRuleHi);
      _item.setRuleHi(_result);
    }
    if (_cursorIndexOfIsCompleted != -1) {
      final int _result;
      _result = cursor.getInt(_cursorIndexOfIsCompleted);
      _item.setIsCompleted(_result);
    }
    if (_cursorIndexOfDate != -1) {
      final String _result;
      _result = cursor.getString(_cursorIndexOfDate);
      _item.setDate(_result);
    }
    return _item;
  }

  @Override
  public int updateFavorite(int contentsId, int isFavorite) {
    // Room's guard against running this blocking call inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls; release in the finally block hands it back
    // for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = contentFavoriteStatement.acquire();
    int _argIndex = 1;
    // Index 1 is the IS_FAVORITE placeholder and index 2 the _id, as ordered in
    // ContentFavoriteStatement's SQL.
    _stmt.bindLong(_argIndex, isFavorite);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsId);
    // Ending the transaction is what lets the invalidation tracker notice the write and refresh
    // observers of CONTENTS.
    database.beginTransaction();
    try {
      // Number of rows changed; 0 if the id does not exist.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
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
    // A null date stores SQL NULL in DATE instead of an empty string.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, myHajUmrahId);
    // As in updateFavorite, the transaction makes observers of MY_HUJ_UMRAH refresh after the
    // write.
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
    // Observers refresh only on CONTENTS changes, even if the supplied query reads other tables;
    // false means the query runs outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"CONTENTS"}, false, new ContentQueryCallable(this, query));
  }

  @Override
  public LiveData<List<MyHajUmrahEntity>> observeMyHajUmrah(SupportSQLiteQuery query) {
    // Refreshes only on MY_HUJ_UMRAH changes, whatever else the supplied query reads.
    return database.getInvalidationTracker().createLiveData(new String[]{"MY_HUJ_UMRAH"}, false, new MyHajUmrahQueryCallable(this, query));
  }
}
