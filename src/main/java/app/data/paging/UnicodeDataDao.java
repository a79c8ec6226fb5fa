/*
 * Reads UnicodeEntry rows from a Room database through raw SimpleSQLiteQuery objects. readEntry
 * maps one cursor row by column name. getPages runs a query and maps every row with it, and
 * getPageCount reads a single number from the first row. getPagesFactory wraps the query in a
 * PageDataSourceFactory so a pager can load it in windows, and that factory's data sources read
 * rows through the same readEntry and the same database field.
 */
package app.data.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.core.unicode.data.model.UnicodeEntry;

import java.util.ArrayList;
import java.util.List;

public final class UnicodeDataDao implements PageDao {
    /**
     * Also read by PageDataSourceFactory.create, which hands it to each PageDataSource so paging
     * queries and invalidation run against this same database.
     */
    final RoomDatabase database;

    public UnicodeDataDao(RoomDatabase database) {
        this.database = database;
    }

    // Maps the current row; columns missing from the result are left unset
    UnicodeEntry readEntry(Cursor curdata) {
        // Indices are looked up by name on every call rather than cached, so each query may
        // project its own columns; a query selecting only _id and DATA leaves idxId and idxData
        // set and every other index at -1.
        final int idxId = curdata.getColumnIndex("_id"),
                idxParentId = curdata.getColumnIndex("PARENT_ID"),
                idxFileCode = curdata.getColumnIndex("FILE_CODE"),
                idxPageNumber = curdata.getColumnIndex("PAGE_NUMBER"),
                idxOrder = curdata.getColumnIndex("ORDER"),
                idxViewType = curdata.getColumnIndex("VIEW_TYPE"),
                idxData = curdata.getColumnIndex("DATA"),
                idxAdditionalParse = curdata.getColumnIndex("ADDITIONAL_PARSE"),
                idxWidth = curdata.getColumnIndex("WIDTH"),
                idxHeight = curdata.getColumnIndex("HEIGHT"),
                idxWeight = curdata.getColumnIndex("WEIGHT"),
                idxLayoutGravity = curdata.getColumnIndex("LAYOUT_GRAVITY"),
                idxPaddingTop = curdata.getColumnIndex("PADDING_TOP"),
                idxPaddingBottom = curdata.getColumnIndex("PADDING_BOTTOM"),
                idxPaddingStart = curdata.getColumnIndex("PADDING_START"),
                idxPaddingEnd = curdata.getColumnIndex("PADDING_END"),
                idxAlignParent = curdata.getColumnIndex("ALIGN_PARENT"),
                idxToStartOf = curdata.getColumnIndex("TO_START_OF"),
                idxToEndOf = curdata.getColumnIndex("TO_END_OF"),
                idxBackground = curdata.getColumnIndex("BACKGROUND"),
                idxBackgroundType = curdata.getColumnIndex("BACKGROUND_TYPE"),
                idxLanguage = curdata.getColumnIndex("LANGUAGE"),
                idxSupportsAudio = curdata.getColumnIndex("SUPPORTS_AUDIO"),
                idxAudioStartMillis = curdata.getColumnIndex("AUDIO_START_MILLIS"),
                idxAudioEndMillis = curdata.getColumnIndex("AUDIO_END_MILLIS"),
                idxSupportsAudioLong = curdata.getColumnIndex("SUPPORTS_AUDIO_LONG"),
                idxAudioLongStartMillis = curdata.getColumnIndex("AUDIO_LONG_START_MILLIS"),
                idxAudioLongEndMillis = curdata.getColumnIndex("AUDIO_LONG_END_MILLIS"),
                idxSearchable = curdata.getColumnIndex("SEARCHABLE"),
                idxZoomable = curdata.getColumnIndex("ZOOMABLE")
        ;

        UnicodeEntry ue = new UnicodeEntry();

        if (idxId != -1) ue.setId(curdata.getInt(idxId));
        if (idxParentId != -1) ue.setParentId(curdata.getInt(idxParentId));
        if (idxFileCode != -1) ue.setFileCode(curdata.getString(idxFileCode));
        if (idxPageNumber != -1) ue.setPageNumber(curdata.getInt(idxPageNumber));
        if (idxOrder != -1) ue.setOrder(curdata.getInt(idxOrder));
        if (idxViewType != -1) ue.setViewType(curdata.getString(idxViewType));
        if (idxData != -1) ue.setData(curdata.getString(idxData));
        if (idxAdditionalParse != -1) ue.setAdditionalParse(curdata.getString(idxAdditionalParse));
        if (idxWidth != -1) ue.setWidth(curdata.getInt(idxWidth));
        if (idxHeight != -1) ue.setHeight(curdata.getInt(idxHeight));
        if (idxWeight != -1) ue.setWeight(curdata.getInt(idxWeight));
        if (idxLayoutGravity != -1) ue.setLayoutGravity(curdata.getString(idxLayoutGravity));
        if (idxPaddingTop != -1) ue.setPaddingTop(curdata.getInt(idxPaddingTop));
        if (idxPaddingBottom != -1) ue.setPaddingBottom(curdata.getInt(idxPaddingBottom));
        if (idxPaddingStart != -1) ue.setPaddingStart(curdata.getInt(idxPaddingStart));
        if (idxPaddingEnd != -1) ue.setPaddingEnd(curdata.getInt(idxPaddingEnd));
        if (idxAlignParent != -1) ue.setAlignParent(curdata.getString(idxAlignParent));
        if (idxToStartOf != -1) ue.setToStartOf(curdata.getInt(idxToStartOf));
        if (idxToEndOf != -1) ue.setToEndOf(curdata.getInt(idxToEndOf));
        if (idxBackground != -1) ue.setBackground(curdata.getString(idxBackground));
        if (idxBackgroundType != -1) ue.setBackgroundType(curdata.getString(idxBackgroundType));
        if (idxLanguage != -1) ue.setLanguage(curdata.getString(idxLanguage));
        if (idxSupportsAudio != -1) ue.setSupportsAudio(curdata.getString(idxSupportsAudio));
        if (idxAudioStartMillis != -1) ue.setAudioStartMillis(curdata.getInt(idxAudioStartMillis));
        if (idxAudioEndMillis != -1) ue.setAudioEndMillis(curdata.getInt(idxAudioEndMillis));
        if (idxSupportsAudioLong != -1) ue.setSupportsAudioLong(curdata.getString(idxSupportsAudioLong));
        // Only the two AUDIO_LONG times are read with getLong, while AUDIO_START_MILLIS and
        // AUDIO_END_MILLIS use getInt, so only the long-audio pair keeps values beyond the int
        // range.
        if (idxAudioLongStartMillis != -1) ue.setAudioLongStartMillis(curdata.getLong(idxAudioLongStartMillis));
        if (idxAudioLongEndMillis != -1) ue.setAudioLongEndMillis(curdata.getLong(idxAudioLongEndMillis));
        if (idxSearchable != -1) ue.setSearchable(curdata.getString(idxSearchable));
        if (idxZoomable != -1) ue.setZoomable(curdata.getString(idxZoomable));
        return ue;
    }

    @Override
    public List<UnicodeEntry> getPages(SimpleSQLiteQuery query) {
        // Room's transaction-state check runs before the query, so a call it rejects throws
        // without ever opening a cursor.
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil for the cursor itself rather than an in-memory copy of it.
        Cursor cursor = DBUtil.query(this.database, query, false);
        List<UnicodeEntry> _result;
        try {
            // Presized to the full row count, since this reads the whole result with no limit
            // added.
            _result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                _result.add(readEntry(cursor));
            }
        }finally {
            // Closing in finally releases the cursor even if readEntry throws partway through the
            // rows; nothing read so far is returned in that case.
            cursor.close();
        }
        return _result;
    }

    @Override
    public int getPageCount(SimpleSQLiteQuery query) {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        int count;
        try {
            // Expects a query whose first row's first column holds the number, such as a SELECT
            // COUNT(*); a query that returns no rows gives 0 rather than an error.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
        } finally {
            cursor.close();
        }
        return count;
    }

    @Override
    public DataSource.Factory<Integer, UnicodeEntry> getPagesFactory(SimpleSQLiteQuery query) {
        // No query runs here; each data source the factory creates runs this query later, window
        // by window, and maps its rows with readEntry.
        return new PageDataSourceFactory(this, query);
    }
}
