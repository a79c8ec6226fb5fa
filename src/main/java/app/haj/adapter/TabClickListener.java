package app.haj.adapter;

import android.view.View;

class TabClickListener implements View.OnClickListener {
  final TabLayoutAdapter.TabViewHolder viewHolder;
  final TabLayoutAdapter outer;

  TabClickListener(TabLayoutAdapter.TabViewHolder viewHolder, TabLayoutAdapter outer) {
    this.viewHolder = viewHolder;
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    // Tab order matches page order one to one, so the tab's adapter position is the page to show.
    outer.getViewPager().setCurrentItem(viewHolder.getAdapterPosition());
  }
}
