/*
 * One page of the Unicode viewer. newInstance puts the page number into the arguments.
 * onCreateView queries UNICODE_DATA for that page, using the file code and language from the host
 * activity's HelpDialogBuilder, and adds one text row per entry in ORDER order. The created text
 * views are kept in a list so that setFontScale can resize them later.
 */
package app.core.unicode.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.core.unicode.data.model.UnicodeEntry;
import app.core.unicode.util.HelpDialogBuilder;

import com.deeniyat.HajUmrah.R;
import com.hashirlabs.unicodeviewer.ui.activities.UnicodeViewerActivity;
import com.hl.deeniyat.hajumrah.dao.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the viewer: the page's UNICODE_DATA rows, each row's DATA as a line of text.
 */
public class PageFragment extends Fragment {
    /**
     * Bundle key for the page number, written by newInstance and read back in onCreateView.
     */
    private static final String ARG_PAGE = "page";

    /**
     * Multiplier on the base text size; 1 leaves the dimension unchanged.
     */
    private float fontScale = 1f;
    /**
     * Cleared and refilled each time the view is created, so it holds only the rows of the current
     * view.
     */
    private final List<TextView> textViews = new ArrayList<>();

    public static PageFragment newInstance(int page) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unicode_page, container, false);
        LinearLayout rows = view.findViewById(R.id.page_rows);
        // The host must be a UnicodeViewerActivity; any other activity makes this cast throw
        // ClassCastException.
        HelpDialogBuilder builder = ((UnicodeViewerActivity) requireActivity()).getHelpDialogBuilder();
        // The query runs on the thread that creates the view. The codes and the page number are
        // bound as arguments, not pasted into the SQL. No matching rows leave the page empty.
        List<UnicodeEntry> entries = AppDatabase.getDatabase(requireContext()).getPageDao().getPages(new SimpleSQLiteQuery(
                "SELECT * FROM UNICODE_DATA WHERE FILE_CODE = ? AND PAGE_NUMBER = ? AND LANGUAGE = ? ORDER BY `ORDER`",
                new Object[]{builder.getFileCode(), requireArguments().getInt(ARG_PAGE), builder.getLanguage()}));
        textViews.clear();
        for (UnicodeEntry entry : entries) {
            // Inflated with attachToRoot false so the row gets layout params from rows; it is then
            // added by hand. The row layout's root must be a TextView for the cast to work.
            TextView textView = (TextView) inflater.inflate(R.layout.unicode_page_row, rows, false);
            textView.setText(entry.getData());
            rows.addView(textView);
            textViews.add(textView);
        }
        // Applies the current scale, so a scale set before the view existed takes effect now.
        applyFontScale();
        return view;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
        // Before the view exists the list is empty, so only the field changes until onCreateView
        // runs.
        applyFontScale();
    }

    private void applyFontScale() {
        for (TextView textView : textViews) {
            // getDimension already returns pixels, so the size is set in PX to avoid scaling
            // twice; a 48 px dimension at scale 1.5 gives 72 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(R.dimen.unicode_page_text_size) * fontScale);
        }
    }
}
