package com.hl.deeniyat.hajumrah.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.core.unicode.data.model.UnicodeEntry;
import app.data.paging.PageDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Closes and drops the shared instance so the next open uses this test's app dir. */
    public static void resetDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /** First column of the first row of a query on the app database. */
    public static String value(Context context, String sql, Object... args) {
        try (Cursor c = AppDatabase.getDatabase(context).getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Before
    @After
    public void reset() {
        resetDatabase();
    }

    // The asset is copied on first open, Room accepts it, and a later open keeps stored changes
    @Test
    public void opensAssetCopiedOnce() {
        AppDatabase db = AppDatabase.getDatabase(app);
        assertEquals("9", value(app, "SELECT COUNT(*) FROM CONTENTS"));
        assertTrue(app.getDatabasePath("appimages.png").exists());
        assertEquals(1, db.getHajUmrahDao().updateFavorite(2, 1));
        resetDatabase();
        assertEquals("1", value(app, "SELECT IS_FAVORITE FROM CONTENTS WHERE _id = ?", 2));
    }

    // GetPages maps rows by column name, also when only some columns are selected
    @Test
    public void getPagesMapsByName() {
        PageDao dao = AppDatabase.getDatabase(app).getPageDao();
        List<UnicodeEntry> rows = dao.getPages(new SimpleSQLiteQuery(
                "SELECT * FROM UNICODE_DATA WHERE FILE_CODE = ? AND PAGE_NUMBER = ? AND LANGUAGE = ? ORDER BY `ORDER`",
                new Object[]{"HAJ_UMRAH", 2, "EN"}));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).getData().startsWith("Tawaf is walking"));
        rows = dao.getPages(new SimpleSQLiteQuery(
                "SELECT LANGUAGE, PAGE_NUMBER, DATA FROM UNICODE_DATA WHERE _id = ?", new Object[]{3}));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getData().startsWith("احرام"));
    }

    // GetPageCount reads the count, 0 when the query gives no row
    @Test
    public void getPageCount() {
        PageDao dao = AppDatabase.getDatabase(app).getPageDao();
        assertEquals(9, dao.getPageCount(new SimpleSQLiteQuery(
                "SELECT COUNT(DISTINCT PAGE_NUMBER) FROM UNICODE_DATA WHERE LANGUAGE = ?", new Object[]{"HI"})));
        assertEquals(0, dao.getPageCount(new SimpleSQLiteQuery(
                "SELECT PAGE_NUMBER FROM UNICODE_DATA WHERE FILE_CODE = ?", new Object[]{"NONE"})));
    }

    // getPagesFactory's data source counts the rows and loads a window of them
    @Test
    public void getPagesFactoryLoadsWindow() {
        PageDao dao = AppDatabase.getDatabase(app).getPageDao();
        LimitOffsetDataSource<UnicodeEntry> source = (LimitOffsetDataSource<UnicodeEntry>) dao.getPagesFactory(
                new SimpleSQLiteQuery("SELECT * FROM UNICODE_DATA WHERE LANGUAGE = ? ORDER BY _id",
                        new Object[]{"EN"})).create();
        assertEquals(18, source.countItems());
        List<UnicodeEntry> window = source.loadRange(2, 2);
        assertEquals(2, window.size());
        assertTrue(window.get(0).getData().startsWith("Tawaf is walking"));
        assertTrue(window.get(1).getData().startsWith("Keep the Kaaba"));
    }
}
