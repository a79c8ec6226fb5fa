package app.core.unicode.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hashirlabs.unicodeviewer.ui.activities.UnicodeViewerActivity;

import java.io.Serializable;

/**
 * Shows help content: the pages of a file in UNICODE_DATA, opened in the viewer at the page set,
 * or, when text is given, that text in a dialog. The builder travels to the viewer in its Intent.
 */
public class HelpDialogBuilder implements Serializable {
    public static final String EXTRA_BUILDER = "help_dialog_builder";
    // FILE_CODE of the app's topic pages in UNICODE_DATA
    public static final String FILE_CODE = "HAJ_UMRAH";

    public enum DialogPosition { POSITION_TOOLBAR }

    private transient Activity activity;
    private String fileCode = FILE_CODE;
    private String language;
    private int page = 1;
    private String title;
    private boolean cancelable = true;
    private String text;
    private int viewerOption;
    private DialogPosition position;

    private HelpDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static HelpDialogBuilder from(Activity activity) {
        return new HelpDialogBuilder(activity);
    }

    public HelpDialogBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public HelpDialogBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public HelpDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public HelpDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public HelpDialogBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public HelpDialogBuilder setViewerOption(int viewerOption) {
        this.viewerOption = viewerOption;
        return this;
    }

    public HelpDialogBuilder setPosition(DialogPosition position) {
        this.position = position;
        return this;
    }

    public String getFileCode() {
        return fileCode;
    }

    public String getLanguage() {
        return language;
    }

    public int getPage() {
        return page;
    }

    // No explicit page list: the viewer numbers pages from 1 up to the file's page count
    public int[] getPageNumbers() {
        return new int[0];
    }

    public String getTitle() {
        return title;
    }

    public void show() {
        if (text != null) {
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(title)
                    .setMessage(text)
                    .setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            Intent intent = new Intent(activity, UnicodeViewerActivity.class);
            intent.putExtra(EXTRA_BUILDER, this);
            activity.startActivity(intent);
        }
    }
}
