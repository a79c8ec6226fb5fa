package app.data.paging;

import androidx.paging.DataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.core.unicode.data.model.UnicodeEntry;

import java.util.List;

/**
 * Raw queries over UNICODE_DATA: the rows of a page, a count, or a paged source of rows.
 */
public interface PageDao {

    List<UnicodeEntry> getPages(SimpleSQLiteQuery query);

    int getPageCount(SimpleSQLiteQuery query);

    DataSource.Factory<Integer, UnicodeEntry> getPagesFactory(SimpleSQLiteQuery query);
}
