/*
 * Robolectric tests drive the reading screens end to end against the seeded database. They cover
 * IndexActivity's category pager and topic lists, the LANGUAGE preference that switches the topic
 * columns, the favorite toggle stored in CONTENTS, a topic row opening UnicodeViewerActivity, and
 * MyHajUmrahActivity's tabs and completion ticks stored in MY_HUJ_UMRAH. The shared helpers chain
 * together: start builds an activity, page takes one pager fragment's root view, and rows waits on
 * that view until its RecyclerView has children. The database is reset around every test, so
 * favorites and completions written by one test never reach another.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import static com.hashirlabs.mediaplayer.ui.VideoPlayerActivityTest.await;
import static com.hl.deeniyat.hajumrah.dao.AppDatabaseTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.deeniyat.HajUmrah.R;
import com.hashirlabs.unicodeviewer.ui.activities.UnicodeViewerActivity;
import com.hl.deeniyat.hajumrah.dao.AppDatabaseTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {
    /**
     * The Robolectric application serves as the context for preferences, intents and the value
     * queries.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Running the reset both before and after each test means each one starts from the seeded rows
     * and leaves nothing behind.
     */
    @Before
    @After
    public void reset() {
        AppDatabaseTest.resetDatabase();
    }

    private void setLanguage(String code) {
        // commit writes synchronously, so the code is stored before the next activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", code).commit();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist and are
        // laid out when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private IndexActivity index(int position) {
        // The "position" extra picks the pager page shown first, as indexListsCategory checks with
        // 1.
        return start(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra("position", position));
    }

    /** The view of the pager's page at a position. */
    private static View page(Activity activity, int pagerId, int position) {
        ViewPager pager = activity.findViewById(pagerId);
        // The cast requires the pager's adapter to hand back Fragment items; callers then look up
        // ids on that fragment's root view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Lets the background queries deliver and the list lay out its rows (bounded). */
    private static RecyclerView rows(View page, int listId) throws InterruptedException {
        RecyclerView list = page.findViewById(listId);
        // The rows fill asynchronously, so this polls for up to 3000 ms and fails with "rows
        // shown" if the list is still empty.
        assertTrue("rows shown", await(() -> list.getChildCount() > 0, 3000));
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int drawableId(View row, int id) {
        // The shadow reports the resource id the drawable was loaded from, so icons are compared
        // by R.drawable id rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // The index opens at the given page of three, listing that category's topics numbered "01", "02" under its banner
    @Test
    public void indexListsCategory() throws Exception {
        IndexActivity activity = index(1);
        ViewPager pager = activity.findViewById(R.id.main_viewPager);
        // Three categories in all; starting at 1 proves the extra is honoured rather than
        // defaulting to 0.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = page(activity, R.id.main_viewPager, 1);
        assertEquals("Hajj", text(page, R.id.banner_text));
        assertEquals("The rites of Hajj, day by day", text(page, R.id.banner_sub_text));
        RecyclerView list = rows(page, R.id.content_recycler_view);
        // The Hajj category holds three topics, yet only the first two rows are checked; numbers
        // are zero-padded to two digits.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("01", text(list.getChildAt(0), R.id.index_no));
        assertEquals("Stay in Mina", text(list.getChildAt(0), R.id.topic_name));
        assertEquals("02", text(list.getChildAt(1), R.id.index_no));
        assertEquals("Standing at Arafat", text(list.getChildAt(1), R.id.topic_name));
    }

    // In Urdu and Hindi the topics come from their columns, numbered in local numerals
    @Test
    public void indexInLocalLanguage() throws Exception {
        // Each case gives the language code, the expected number of the second row (two in that
        // script) and that row's topic name.
        String[][] cases = {{"UR", "۲", "طواف"}, {"HI", "२", "तवाफ़"}};
        for (String[] c : cases) {
            setLanguage(c[0]);
            // A new IndexActivity is started after each setLanguage, so each case sees its own
            // saved code.
            View row = rows(page(index(0), R.id.main_viewPager, 0), R.id.content_recycler_view).getChildAt(1);
            assertEquals(c[1], text(row, R.id.index_no));
            assertEquals(c[2], text(row, R.id.topic_name));
        }
    }

    // The favorite icon marks a topic completed and back, stored, with toast and icon, kept on reopening
    @Test
    public void favoriteToggles() throws Exception {
        String sql = "SELECT IS_FAVORITE FROM CONTENTS WHERE _id = ?";
        // The first row on page 0 is the topic with _id 1, matching the argument given to the
        // IS_FAVORITE query.
        View row = rows(page(index(0), R.id.main_viewPager, 0), R.id.content_recycler_view).getChildAt(0);
        assertEquals(R.drawable.fav_no, drawableId(row, R.id.favorite));
        row.findViewById(R.id.favorite).performClick();
        assertEquals("1", value(app, sql, 1));
        assertEquals("This topic is marked as completed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_yes, drawableId(row, R.id.favorite));

        // A freshly started activity must show the stored state, not just the icon the click set.
        row = rows(page(index(0), R.id.main_viewPager, 0), R.id.content_recycler_view).getChildAt(0);
        assertEquals(R.drawable.fav_yes, drawableId(row, R.id.favorite));
        row.findViewById(R.id.favorite).performClick();
        assertEquals("0", value(app, sql, 1));
        assertEquals("This topic is marked incomplete", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_no, drawableId(row, R.id.favorite));

        IndexActivity activity = index(0);
        RecyclerView list = rows(page(activity, R.id.main_viewPager, 0), R.id.content_recycler_view);
        // Sets topic 2's favorite from outside the list; the second row must pick the change up
        // without a click.
        activity.updateFavorite(2, 1);
        // The result is not asserted here; the assertEquals below gives the failure message if the
        // wait times out.
        await(() -> drawableId(list.getChildAt(1), R.id.favorite) == R.drawable.fav_yes, 3000);
        assertEquals("a favorite stored elsewhere is shown",
                R.drawable.fav_yes, drawableId(list.getChildAt(1), R.id.favorite));
    }

    // A topic row opens the viewer at its page in the saved language; the pager holds the other pages
    @Test
    public void topicOpensViewer() throws Exception {
        setLanguage("UR");
        IndexActivity activity = index(0);
        rows(page(activity, R.id.main_viewPager, 0), R.id.content_recycler_view).getChildAt(1).performClick();
        // Pops the intent Robolectric recorded when the row was clicked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnicodeViewerActivity.class.getName(), intent.getComponent().getClassName());

        // The viewer is started with that same intent, so the row's extras reach it unchanged.
        UnicodeViewerActivity viewer = start(UnicodeViewerActivity.class, intent);
        ViewPager pager = viewer.findViewById(R.id.viewer_pager);
        assertEquals(9, pager.getAdapter().getCount());
        // The current page 1 matches the clicked row index 1, out of nine pages in the pager.
        assertEquals(1, pager.getCurrentItem());
        String shown = pageText(viewer, 1);
        assertTrue(shown, shown.startsWith("طواف حجرِ اسود") && shown.contains("خانہ کعبہ کو اپنے"));
        pager.setCurrentItem(2);
        // Page changes post work to the main looper; idling runs it before page 2 is read.
        ShadowLooper.idleMainLooper();
        assertTrue(pageText(viewer, 2).startsWith("سعی صفا اور مروہ"));
    }

    private static String pageText(Activity viewer, int position) {
        // Every child of page_rows is cast to TextView, and each child's text ends with a newline,
        // so startsWith checks the first line.
        ViewGroup rows = page(viewer, R.id.viewer_pager, position).findViewById(R.id.page_rows);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }

    // Four tabs over the type pages; ticking stores completion with today's date, ticking again sets pending
    @Test
    public void myHajUmrahTicks() throws Exception {
        MyHajUmrahActivity activity = start(MyHajUmrahActivity.class, new Intent(app, MyHajUmrahActivity.class));
        RecyclerView tabs = activity.findViewById(R.id.recycler_tab_layout);
        String[] titles = {"Ifrad Hajj", "Qiran Hajj", "Tamattu Hajj", "Umrah"};
        // getChildCount counts only laid-out children, so all four tabs must fit on screen.
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(tabs.getChildAt(i), R.id.tabTitle));
        }

        // hajj_umrah_recycler is the ViewPager of type pages, as the cast below shows; page 0 is
        // Ifrad Hajj.
        View row = rows(page(activity, R.id.hajj_umrah_recycler, 0), R.id.my_haj_umrah_recycler_view).getChildAt(0);
        assertEquals("1.", text(row, R.id.index));
        assertEquals("Tawaf al-Qudum", text(row, R.id.my_haj_umrah_name));
        assertEquals("Sunnah", text(row, R.id.my_haj_umrah_rule));
        // "---" stands for a step with no completion date.
        assertEquals("---", text(row, R.id.my_haj_umrah_date));
        row.findViewById(R.id.complete).performClick();
        // Two-digit day, English short month name and two-digit year, the same form as the date
        // passed to updateCompleted below.
        String today = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date());
        assertEquals(today, text(row, R.id.my_haj_umrah_date));
        // Both the flag and the date must be stored for row _id 1.
        assertEquals(today, value(app, "SELECT DATE FROM MY_HUJ_UMRAH WHERE _id = 1 AND IS_COMPLETED = 1"));
        row.findViewById(R.id.complete).performClick();
        assertEquals("---", text(row, R.id.my_haj_umrah_date));
        assertEquals("0", value(app, "SELECT IS_COMPLETED FROM MY_HUJ_UMRAH WHERE _id = 1"));

        // Marks step 2 completed with a given date from outside the list, then waits until the
        // second row shows it.
        activity.updateCompleted(2, 1, "01-Jan-26");
        RecyclerView list = page(activity, R.id.hajj_umrah_recycler, 0).findViewById(R.id.my_haj_umrah_recycler_view);
        await(() -> !text(list.getChildAt(1), R.id.my_haj_umrah_date).equals("---"), 3000);
        assertEquals("a completion stored elsewhere is shown",
                "01-Jan-26", text(list.getChildAt(1), R.id.my_haj_umrah_date));

        // Clicking the fourth tab must move the pager to page 3; idling lets the posted page
        // change finish.
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.hajj_umrah_recycler);
        assertEquals(3, pager.getCurrentItem());
        row = rows(page(activity, R.id.hajj_umrah_recycler, 3), R.id.my_haj_umrah_recycler_view).getChildAt(0);
        assertEquals("Ihram", text(row, R.id.my_haj_umrah_name));
    }
}
