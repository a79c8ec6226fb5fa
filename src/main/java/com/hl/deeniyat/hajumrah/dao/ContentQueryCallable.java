/*
 * Runs a caller-supplied query against the DAO's database and turns every cursor row into a
 * ContentEntity through HajUmrahDaoImpl.readContent. observeContents hands it to a LiveData that
 * calls it again whenever CONTENTS changes. The list is presized from the row count, and the
 * cursor is closed in finally even when mapping throws.
 */
package com.hl.deeniyat.hajumrah.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ContentQueryCallable implements Callable<List<ContentEntity>> {
    ContentQueryCallable(HajUmrahDaoImpl dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<ContentEntity> call() {
        final Cursor _cursor = DBUtil.query(dao.database, query, false);
        try {
            final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                _result.add(dao.readContent(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    final HajUmrahDaoImpl dao;

    final SupportSQLiteQuery query;
}
