/*
 * Checks that ContentDetailsFragment and MyHajUmrahFragment stop observing their LiveData when
 * their view is destroyed while the activity stays alive. Host implements both source interfaces
 * and returns the same two MutableLiveData fields for any category, so the test can ask those
 * objects directly whether anything observes them. Each page is added and then detached in turn.
 */
package app.ui.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsFragmentsTest {

    /** Hands the pages lists held here, so their observers can be seen. */
    public static class Host extends FragmentActivity
            implements ContentDetailsFragment.ContentSource, MyHajUmrahFragment.HajUmrahSource {
        /**
         * Never given a value; only observer registration matters here, not data.
         */
        final MutableLiveData<List<ContentEntity>> contents = new MutableLiveData<>();
        final MutableLiveData<List<MyHajUmrahEntity>> entries = new MutableLiveData<>();

        /**
         * Stubs that return 0 and change nothing.
         */
        @Override
        public int updateFavorite(int id, int fav) {
            return 0;
        }

        @Override
        public LiveData<List<ContentEntity>> getContents(int category) {
            return contents;
        }

        @Override
        public LiveData<List<MyHajUmrahEntity>> getMyHajUmrah(int category) {
            return entries;
        }

        @Override
        public int updateCompleted(int id, int status, String date) {
            return 0;
        }
    }

    // A page whose view is destroyed while its activity lives stops observing its list
    @Test
    public void destroyedPageViewStopsObserving() {
        // setup() drives the activity to resumed, so an added fragment reaches its view state
        // within the commit.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment[] pages = {ContentDetailsFragment.newInstance(1), MyHajUmrahFragment.newInstance(1)};
        // lists[i] is the list that pages[i] observes; the two arrays must keep the same order.
        LiveData<?>[] lists = {host.contents, host.entries};
        for (int i = 0; i < pages.length; i++) {
            // commitNow runs the transaction synchronously, so hasObservers on the next line
            // already reflects it.
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, pages[i]).commitNow();
            assertTrue(lists[i].hasObservers());
            // Detaching destroys the fragment's view but keeps the fragment and the activity, so
            // only observers tied to the view lifecycle are removed.
            host.getSupportFragmentManager().beginTransaction().detach(pages[i]).commitNow();
            assertFalse(lists[i].hasObservers());
        }
    }
}
