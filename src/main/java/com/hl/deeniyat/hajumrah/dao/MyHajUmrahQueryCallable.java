/*
 * Runs the caller's raw query and builds one MyHajUmrahEntity per row through
 * HajUmrahDaoImpl.readMyHajUmrah. observeMyHajUmrah wraps it in a LiveData that calls it again on
 * each change to MY_HUJ_UMRAH. The list is presized from the row count, and the cursor is closed
 * in finally whether mapping succeeds or throws.
 */
package com.hl.deeniyat.hajumrah.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MyHajUmrahQueryCallable implements Callable<List<MyHajUmrahEntity>> {
    MyHajUmrahQueryCallable(HajUmrahDaoImpl dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MyHajUmrahEntity> call() {
        final Cursor _cursor = DBUtil.query(dao.database, query, false);
        try {
            final List<MyHajUmrahEntity> _result = new ArrayList<MyHajUmrahEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                _result.add(dao.readMyHajUmrah(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    final HajUmrahDaoImpl dao;

    final SupportSQLiteQuery query;
}
