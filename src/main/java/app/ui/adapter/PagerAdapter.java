/*
 * Supplies a FragmentStatePagerAdapter with one PageFragment per page, taking page count and page
 * numbers from the activity's HelpDialogBuilder or, with no explicit list, from PageCounter for
 * the builder's file code. getItem caches each new fragment by position and destroyItem drops it,
 * so setFontScale reaches only fragments the pager still holds.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.unicode.ui.fragment.PageFragment;
import app.core.unicode.ui.helper.PageCounter;
import app.core.unicode.util.HelpDialogBuilder;

import com.hashirlabs.unicodeviewer.ui.activities.UnicodeViewerActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PagerAdapter extends FragmentStatePagerAdapter {
    // Fragments handed out by getItem, keyed by position, so font changes reach them
    Map<Integer,PageFragment> fragmentCache = new ConcurrentHashMap<>();
    private UnicodeViewerActivity activity;

    PageCounter pageCounter;

    public PagerAdapter(UnicodeViewerActivity activity, PageCounter pageCounter) {
        super(activity.getSupportFragmentManager());
        this.activity=activity;
        this.pageCounter = pageCounter;
    }

    public void setFontScale(float fontScale) {
        for (PageFragment fragment: fragmentCache.values()) {
            fragment.setFontScale(fontScale);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass destroys the fragment, so a later setFontScale never
        // touches a torn-down page.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // With page numbers {5, 9, 12} the count is 3; with an empty list it is
        // countPages(fileCode), queried again on each call.
        return (activity.getHelpDialogBuilder().getPageNumbers().length>0 ? activity.getHelpDialogBuilder().getPageNumbers().length : pageCounter.countPages(activity.getHelpDialogBuilder().getFileCode()));
    }

    @Override
    public Fragment getItem(int position) {
        HelpDialogBuilder helpDialogBuilder = activity.getHelpDialogBuilder();
        // An explicit page list maps positions to page numbers; otherwise pages are numbered from 1
        PageFragment pageFragment =
                PageFragment.newInstance(helpDialogBuilder.getPageNumbers().length > 0 ? helpDialogBuilder.getPageNumbers()[position] : position+1);
        fragmentCache.put(position, pageFragment);
        return pageFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based positions, so with no page list the page shown as 1 carries title
        // 0.
        return String.valueOf(position);
    }
}
