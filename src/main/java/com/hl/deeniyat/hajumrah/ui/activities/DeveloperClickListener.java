package com.hl.deeniyat.hajumrah.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.deeniyat.HajUmrah.R;

class DeveloperClickListener implements View.OnClickListener {
    final MainActivity activity;

    DeveloperClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.depeloper_web_url)));
        activity.startActivity(intent);
    }
}
