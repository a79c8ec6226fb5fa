/*
 * Turns Room limit/offset query windows into lists of UnicodeEntry: the LimitOffsetDataSource
 * superclass runs each window and passes its cursor to convertRows, which maps every row through
 * the factory's DAO, so paged and unpaged reads build entries the same way.
 */
package app.data.paging;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.core.unicode.data.model.UnicodeEntry;

import java.util.ArrayList;
import java.util.List;

class PageDataSource extends LimitOffsetDataSource<UnicodeEntry> {
    final PageDataSourceFactory factory;

    PageDataSource(PageDataSourceFactory factory, RoomDatabase database, SupportSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    protected List<UnicodeEntry> convertRows(Cursor cursor) {
        List<UnicodeEntry> result = new ArrayList<>(cursor.getCount());
        while(cursor.moveToNext()){
            result.add(factory.dao.readEntry(cursor));
        }
        return result;
    }
}
