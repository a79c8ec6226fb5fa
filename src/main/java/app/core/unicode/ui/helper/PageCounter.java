/*
 * Counts the pages of one file in one language. The constructor fixes the context and language,
 * and countPages runs COUNT(DISTINCT PAGE_NUMBER) for a file code on the calling thread. Rows on
 * pages 1, 1, 2 and 4 give 3, and a file with no rows gives 0.
 */
package app.core.unicode.ui.helper;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.hl.deeniyat.hajumrah.dao.AppDatabase;

/**
 * Counts the distinct pages a file has in UNICODE_DATA in one language.
 */
public class PageCounter {
    private final Context context;
    private final String language;

    public PageCounter(Context context, String language) {
        this.context = context;
        this.language = language;
    }

    public int countPages(String fileCode) {
        return AppDatabase.getDatabase(context).getPageDao().getPageCount(new SimpleSQLiteQuery(
                "SELECT COUNT(DISTINCT PAGE_NUMBER) FROM UNICODE_DATA WHERE FILE_CODE = ? AND LANGUAGE = ?",
                new Object[]{fileCode, language}));
    }
}
