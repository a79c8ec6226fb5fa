package com.hl.deeniyat.hajumrah.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;

import java.util.concurrent.Callable;

class ContentQueryCallable implements Callable<java.util.List<ContentEntity>> {
    ContentQueryCallable(HajUmrahDaoImpl dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public java.util.List<ContentEntity> call() {
        // Re-run on each CONTENTS change; no matching rows gives an empty list rather than null.
        final Cursor _cursor = DBUtil.query(dao.database, query, false);
        try {
            final java.util.List<ContentEntity> _result = new java.util.ArrayList<ContentEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContentEntity _item;
                _item = dao.readContent(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so a failed row mapping still releases the cursor.
            _cursor.close();
        }
    }

    final HajUmrahDaoImpl dao;

    final SupportSQLiteQuery query;
}
