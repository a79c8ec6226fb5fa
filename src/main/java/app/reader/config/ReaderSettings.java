package app.reader.config;

import android.app.Activity;
import android.content.Intent;

import app.reader.ui.ReaderActivity;

/**
 * Opens a PDF file in the reader screen: set the values, then prepare() and start().
 */
public class ReaderSettings {

    public static final String EXTRA_TITLE = "reader_title";
    public static final String EXTRA_FILE_PATH = "reader_file_path";
    public static final String EXTRA_READING_MODE = "reader_reading_mode";

    /**
     * Where the reader shows the title.
     */
    public enum Position {
        POSITION_TOOLBAR
    }

    /**
     * How the pages follow each other; the value is the one the reading mode preference stores.
     */
    public enum ReadingMode {
        READING_MODE_PAGE_SLIDE("page_slide"),
        READING_MODE_VERTICAL_SCROLL("vertical_scroll");

        private final String value;

        ReadingMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The mode with that value; page slide for any other value.
         */
        public static ReadingMode fromValue(String value) {
            for (ReadingMode mode : values()) {
                if (mode.value.equals(value)) {
                    return mode;
                }
            }
            return READING_MODE_PAGE_SLIDE;
        }
    }

    private final Activity activity;
    private String title;
    private String filePath;
    private ReadingMode readingMode = ReadingMode.READING_MODE_PAGE_SLIDE;
    // The reader has one layout (title in the toolbar) and one viewer, so these are only kept.
    private Position position = Position.POSITION_TOOLBAR;
    private int viewerOption;
    private Intent intent;

    private ReaderSettings(Activity activity) {
        this.activity = activity;
    }

    public static ReaderSettings create(Activity activity) {
        return new ReaderSettings(activity);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setReadingMode(ReadingMode readingMode) {
        this.readingMode = readingMode;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setViewerOption(int viewerOption) {
        this.viewerOption = viewerOption;
    }

    /**
     * Builds the intent of the reader screen from the values set.
     */
    public void prepare() {
        intent = new Intent(activity, ReaderActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_READING_MODE, readingMode.getValue());
    }

    public void start() {
        activity.startActivity(intent);
    }
}
