/*
 * When the view it is set on is clicked, opens the dialer with the number from the contactNumber
 * string resource; the main activity is used only to read that string and start the intent.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.deeniyat.HajUmrah.R;

class ContactPhoneClickListener implements View.OnClickListener {
    final MainActivity activity;

    ContactPhoneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // ACTION_DIAL only fills in the dialer; the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + activity.getString(R.string.contactNumber)));
        activity.startActivity(intent);
    }
}
