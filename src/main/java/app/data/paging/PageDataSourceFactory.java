/*
 * Builds a new PageDataSource over the DAO's database and the stored query each time the pager
 * asks, watching the UNICODE_DATA table so edits there invalidate the current source and force a
 * fresh create.
 */
package app.data.paging;

import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.core.unicode.data.model.UnicodeEntry;

class PageDataSourceFactory extends DataSource.Factory<Integer, UnicodeEntry> {
    final UnicodeDataDao dao;
    final SupportSQLiteQuery query;

    PageDataSourceFactory(UnicodeDataDao dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public LimitOffsetDataSource<UnicodeEntry> create() {
        return new PageDataSource(this,dao.database,query,false,"UNICODE_DATA");
    }
}
