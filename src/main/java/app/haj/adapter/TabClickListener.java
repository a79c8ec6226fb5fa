/*
 * Moves the tabs' ViewPager to the page of whichever tab was clicked.
 */
package app.haj.adapter;

import android.view.View;

class TabClickListener implements View.OnClickListener {
  final TabLayoutAdapter.TabViewHolder viewHolder;
  final TabLayoutAdapter adapter;

  TabClickListener(TabLayoutAdapter.TabViewHolder viewHolder, TabLayoutAdapter adapter) {
    this.viewHolder = viewHolder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // The holder's adapter position is read at click time, so a recycled holder selects the page
    // it currently shows.
    adapter.getViewPager().setCurrentItem(viewHolder.getAdapterPosition());
  }
}
