/*
 * Builds the tab strip of a RecyclerTabLayout tied to a ViewPager, taking both the tab count and
 * each tab's title from the pager's own adapter. Each tab view gets a TabClickListener that
 * switches the pager to that tab, and the selected state follows the layout's current indicator
 * position.
 */
package app.haj.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.deeniyat.HajUmrah.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class TabLayoutAdapter extends RecyclerTabLayout.Adapter<TabLayoutAdapter.TabViewHolder> {
  private Activity activity;

  public TabLayoutAdapter(Activity activity, ViewPager viewPager) {
    super(viewPager);
    this.activity = activity;
  }

  @Override
  public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
    holder.title.setText(getViewPager().getAdapter().getPageTitle(position));
    // Only the tab at the indicator position is marked selected; every other bound tab is cleared,
    // which matters because holders are recycled.
    holder.title.setSelected(getCurrentIndicatorPosition() == position);
    // The first tab hides its divider, so dividers appear only between neighbouring tabs.
    if (position == 0) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    // The pager must already have an adapter set before tabs are counted or bound.
    return getViewPager().getAdapter().getCount();
  }

  @NonNull
  @Override
  public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    View v = inflater.inflate(R.layout.tab_text_view, parent, false);
    return new TabViewHolder(v);
  }

  public class TabViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public View divider;

    public TabViewHolder(View v) {
      super(v);

      title = v.findViewById(R.id.tabTitle);
      divider = v.findViewById(R.id.tab_divider);

      // One listener is created per holder and reused each time the holder is rebound.
      v.setOnClickListener(new TabClickListener(this, TabLayoutAdapter.this));
    }
  }
}
