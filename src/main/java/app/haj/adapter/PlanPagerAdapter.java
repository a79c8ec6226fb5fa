/*
 * Supplies three swipeable pages, each a ContentDetailsFragment built for a one-based section
 * number, with tab titles read from string resources through the stored activity.
 */
package app.haj.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.details.ContentDetailsFragment;

import com.deeniyat.HajUmrah.R;

public class PlanPagerAdapter extends FragmentStatePagerAdapter {
  private Activity activity;

  public PlanPagerAdapter(Activity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return 3;
  }

  @Override
  public Fragment getItem(int position) {
    // Positions 0 to 2 become fragment arguments 1 to 3, so position 0 builds newInstance(1).
    return ContentDetailsFragment.newInstance(position + 1);
  }

  @Override
  public CharSequence getPageTitle(int index) {
    // An index that matches no branch gets an empty title.
    String title = "";
    if (index == 0) {
      title = activity.getString(R.string.tab_before_visit);
    } else if (index == 1) {
      title = activity.getString(R.string.tab_umrah);
    } else if (index == 2) {
      title = activity.getString(R.string.tab_haj);
    } else if (index == 3) {
      title = activity.getString(R.string.tab_madina);
    }
    return title;
  }
}
