/*
 * Room entity for one row of UNICODE_DATA. Every column is a private field named by @ColumnInfo.
 * Each field has a setter, and only DATA has a getter; the page fragment reads DATA as the text of
 * one line. The queries that read these rows filter them by FILE_CODE, PAGE_NUMBER and LANGUAGE
 * and sort them by ORDER.
 */
package app.core.unicode.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of UNICODE_DATA: a piece of a page (FILE_CODE, PAGE_NUMBER, LANGUAGE), shown in ORDER.
 */
@Entity(tableName = "UNICODE_DATA")
public class UnicodeEntry {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private int id;

    @ColumnInfo(name = "PARENT_ID")
    private int parentId;

    /**
     * PageFragment and PageCounter both filter on this column together with LANGUAGE, so a row is
     * found only when both values match exactly.
     */
    @ColumnInfo(name = "FILE_CODE")
    private String fileCode;

    /**
     * PageCounter counts distinct values of this column for one file and language: rows on pages
     * 1, 1, 2 and 5 count as 3 pages.
     */
    @ColumnInfo(name = "PAGE_NUMBER")
    private int pageNumber;

    /**
     * ORDER is an SQL keyword, so any query must quote the column; the page query does this with
     * backticks.
     */
    @ColumnInfo(name = "ORDER")
    private int order;

    @ColumnInfo(name = "VIEW_TYPE")
    private String viewType;

    /**
     * The only column with a getter; PageFragment uses it as the text of one row view.
     */
    @ColumnInfo(name = "DATA")
    private String data;

    @ColumnInfo(name = "ADDITIONAL_PARSE")
    private String additionalParse;

    @ColumnInfo(name = "WIDTH")
    private int width;

    @ColumnInfo(name = "HEIGHT")
    private int height;

    @ColumnInfo(name = "WEIGHT")
    private int weight;

    @ColumnInfo(name = "LAYOUT_GRAVITY")
    private String layoutGravity;

    @ColumnInfo(name = "PADDING_TOP")
    private int paddingTop;

    @ColumnInfo(name = "PADDING_BOTTOM")
    private int paddingBottom;

    @ColumnInfo(name = "PADDING_START")
    private int paddingStart;

    @ColumnInfo(name = "PADDING_END")
    private int paddingEnd;

    @ColumnInfo(name = "ALIGN_PARENT")
    private String alignParent;

    @ColumnInfo(name = "TO_START_OF")
    private int toStartOf;

    @ColumnInfo(name = "TO_END_OF")
    private int toEndOf;

    @ColumnInfo(name = "BACKGROUND")
    private String background;

    @ColumnInfo(name = "BACKGROUND_TYPE")
    private String backgroundType;

    @ColumnInfo(name = "LANGUAGE")
    private String language;

    /**
     * This flag is a text column, so Room maps it to String and not to boolean.
     */
    @ColumnInfo(name = "SUPPORTS_AUDIO")
    private String supportsAudio;

    /**
     * Stored as int, so the largest value is 2,147,483,647 ms, about 24.8 days; the _LONG columns
     * below use long instead.
     */
    @ColumnInfo(name = "AUDIO_START_MILLIS")
    private int audioStartMillis;

    @ColumnInfo(name = "AUDIO_END_MILLIS")
    private int audioEndMillis;

    @ColumnInfo(name = "SUPPORTS_AUDIO_LONG")
    private String supportsAudioLong;

    @ColumnInfo(name = "AUDIO_LONG_START_MILLIS")
    private long audioLongStartMillis;

    @ColumnInfo(name = "AUDIO_LONG_END_MILLIS")
    private long audioLongEndMillis;

    /**
     * The searchable and zoomable flags are text columns as well, held as String.
     */
    @ColumnInfo(name = "SEARCHABLE")
    private String searchable;

    @ColumnInfo(name = "ZOOMABLE")
    private String zoomable;

    public String getData() {
        return data;
    }

    /**
     * Room fills each column through these setters after it creates the entry with the default
     * constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setAdditionalParse(String additionalParse) {
        this.additionalParse = additionalParse;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setLayoutGravity(String layoutGravity) {
        this.layoutGravity = layoutGravity;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setAlignParent(String alignParent) {
        this.alignParent = alignParent;
    }

    public void setToStartOf(int toStartOf) {
        this.toStartOf = toStartOf;
    }

    public void setToEndOf(int toEndOf) {
        this.toEndOf = toEndOf;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSupportsAudio(String supportsAudio) {
        this.supportsAudio = supportsAudio;
    }

    public void setAudioStartMillis(int audioStartMillis) {
        this.audioStartMillis = audioStartMillis;
    }

    public void setAudioEndMillis(int audioEndMillis) {
        this.audioEndMillis = audioEndMillis;
    }

    public void setSupportsAudioLong(String supportsAudioLong) {
        this.supportsAudioLong = supportsAudioLong;
    }

    public void setAudioLongStartMillis(long audioLongStartMillis) {
        this.audioLongStartMillis = audioLongStartMillis;
    }

    public void setAudioLongEndMillis(long audioLongEndMillis) {
        this.audioLongEndMillis = audioLongEndMillis;
    }

    public void setSearchable(String searchable) {
        this.searchable = searchable;
    }

    public void setZoomable(String zoomable) {
        this.zoomable = zoomable;
    }
}
