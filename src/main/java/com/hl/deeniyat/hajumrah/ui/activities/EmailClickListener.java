/*
 * Opens an email app chooser addressed to the emailAddress string. The subject is the app name,
 * then " v", then the installed versionName; for example, a versionName of 2.1 gives the app name
 * followed by " v2.1".
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.deeniyat.HajUmrah.R;

class EmailClickListener implements View.OnClickListener {
    final MainActivity activity;

    EmailClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activity.getString(R.string.emailAddress), null));
        // The version lookup and the launch share one try block. If the package lookup fails, the
        // stack trace is printed and no chooser opens.
        try {
//get version name
            String versionName = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
//open dialog box to select various apps for sending email
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " v" + versionName);
            activity.startActivity(Intent.createChooser(intent, "Send Email..."));
        }
        catch (ActivityNotFoundException anf) {
            // Reached when no installed app can handle the mailto intent.
            Toast.makeText(activity, "There are no Email clients installed.", Toast.LENGTH_SHORT).show();
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
