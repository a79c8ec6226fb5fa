/*
 * Runs the network check for a ConnectionCheckDialog on a background thread. onPreExecute can show
 * a progress dialog. doInBackground polls the active network and, once one is connected, tries a
 * socket connection to decide success. onPostExecute or onCancelled then dismisses the dialog and
 * reports to the listener. State is shared through the dialog object: the task increments its
 * retryCount, and it fills the dialog field in onPreExecute before the later callbacks dismiss it.
 */
package app.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import androidx.databinding.DataBindingUtil;

import app.common.databinding.LayoutProgressDialogBinding;

import com.deeniyat.HajUmrah.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hashirlabs.common.util.AppUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * <p>Checks for network connection and Internet connectivity.</p>
 */
class ConnectionCheckTask extends AsyncTask<Void, Void, Boolean> {

    final ConnectionCheckDialog dialog;

    ConnectionCheckTask(ConnectionCheckDialog connectionDialog) {
        this.dialog = connectionDialog;
    }

    private void cancelTask() {
        // Passing true interrupts the background thread, so a sleeping doInBackground leaves
        // through its InterruptedException branch, and onCancelled runs instead of onPostExecute.
        this.cancel(true);
    }

    private boolean hasInternetConnection() {
        try (Socket socket = new Socket()) {
            //Check that a well-known host can be reached
            InetSocketAddress socketAddress = new InetSocketAddress("www.google.com", 443);
            // Waits at most 3000 ms; a timeout, an unknown host or a refused connection is an
            // IOException and gives false.
            socket.connect(socketAddress, 3000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        ConnectivityManager cm =
                (ConnectivityManager) AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        do {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                // Once a network is connected the result is final: a failed socket check returns
                // false without further retries.
                return hasInternetConnection();
            } else {
                //Try to connect wifi if already not connected
                WifiManager manager = (WifiManager) AppUtils.getContext().getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if (!manager.isWifiEnabled()) {
                    manager.setWifiEnabled(true);
                }
            }
            dialog.retryCount++;
            // With retryCount reset to 0 by start, the first failure makes it 1 and sleeps 5 s,
            // the second makes it 2 and sleeps again, and the third makes it 3 and returns false,
            // so there are at most three checks.
            if (dialog.retryCount < dialog.maxRetries) {
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    // Interrupted by Cancel: stop checking.
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
        } while (true);
    }

    @Override
    protected void onCancelled(Boolean result) {
        if (dialog.showDialog) {
            dialog.dialog.dismiss();
        }
        if (dialog.listener != null) {
            dialog.listener.onCancelled();
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (dialog.showDialog) {
            dialog.dialog.dismiss();
        }
        if (dialog.listener != null) {
            if (result) {
                dialog.listener.onSuccess(null);
            } else {
                dialog.listener.onFailure();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (dialog.showDialog) {
            LayoutProgressDialogBinding binding =
                    DataBindingUtil.inflate(dialog.activity.getLayoutInflater(),
                            R.layout.layout_progress_dialog, null, false);
            binding.titleText.setText(dialog.title);
            binding.messageText.setText(dialog.message);
            // Stored on the shared dialog object so onPostExecute and onCancelled can dismiss it;
            // it is not cancelable, so only the Cancel button closes it early.
            dialog.dialog = new MaterialAlertDialogBuilder(dialog.activity)
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .setNegativeButton("Cancel", (di, which) -> cancelTask())
                    .show();
        }
    }
}
