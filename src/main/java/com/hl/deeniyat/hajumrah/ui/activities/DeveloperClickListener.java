/*
 * On click, opens the developer web URL string resource through WebsiteLauncher; setUrl must come
 * before open, since open parses whatever URL is stored.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.view.View;

import com.deeniyat.HajUmrah.R;
import com.hashirlabs.common.util.WebsiteLauncher;

class DeveloperClickListener implements View.OnClickListener {
    final MainActivity activity;

    DeveloperClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final WebsiteLauncher website = WebsiteLauncher.with(activity);
        website.setUrl(activity.getString(R.string.depeloper_web_url));
        website.open();
    }
}
