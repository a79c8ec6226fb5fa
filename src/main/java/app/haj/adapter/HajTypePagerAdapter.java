/*
 * Supplies four swipeable pages, each a MyHajUmrahFragment built for a one-based type number, with
 * tab titles read from string resources through the stored activity.
 */
package app.haj.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.details.MyHajUmrahFragment;

import com.deeniyat.HajUmrah.R;

public class HajTypePagerAdapter extends FragmentStatePagerAdapter {
  private Activity activity;

  public HajTypePagerAdapter(Activity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return 4;
  }

  @Override
  public Fragment getItem(int position) {
    // Pager positions 0 to 3 become fragment arguments 1 to 4, so position 2 builds
    // newInstance(3).
    return MyHajUmrahFragment.newInstance(position + 1);
  }

  @Override
  public CharSequence getPageTitle(int index) {
    // An index outside 0 to 3 matches no branch and gets an empty title.
    String title = "";
    if (index == 0) {
      title = activity.getString(R.string.tab_ifrad_haj);
    } else if (index == 1) {
      title = activity.getString(R.string.tab_qiran_haj);
    } else if (index == 2) {
      title = activity.getString(R.string.tab_tamattu_haj);
    } else if (index == 3) {
      title = activity.getString(R.string.tab_umrah);
    }
    return title;
  }
}
