package app.download;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * <p>Checks if the connection is available and sends a message regarting that. Check if
 * there is internet connectivity and informs the result to callback.
 * The message is displayed in a progress-dialog. The current task is displayed at the title
 * of the dialog. If the connection takes more than 3 retries then also the current task is
 * stopped and an error is sent to the callback.
 * </p>
 * <p>
 * It checks for the connection for maximum 3 times and in between 3 times if it does not
 * get a connection, then it retries. After each retry it waits for 5 seconds.
 * </p>
 */
public class ConnectionCheckDialog {
    /**
     * Fluent configuration holder. Its package-private fields are read directly by
     * ConnectionCheckTask.
     */
    Activity activity;
    /**
     * Incremented by ConnectionCheckTask on each failed check and reset by each start.
     */
    int retryCount;
    final int maxRetries = 3;
    boolean showDialog = true; //Indicates weather to show a progress-dialog
    String title = "Connecting...";
    String message = "Please Wait";
    ConnectionListener listener;
    /**
     * Assigned in ConnectionCheckTask.onPreExecute, and only when showDialog is true.
     */
    AlertDialog dialog;

    public interface ConnectionListener {
        /**
         * Indicates successful connection
         */
        void onSuccess(Bundle bundle);

        /**
         * Indicates failure to connect
         */
        void onFailure();

        /**
         * The task is cancelled by the user
         */
        void onCancelled();
    }

    public static ConnectionCheckDialog create(Activity activity) {
        ConnectionCheckDialog dialog = new ConnectionCheckDialog();
        dialog.activity = activity;
        return dialog;
    }

    public ConnectionCheckDialog setListener(ConnectionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The title becomes the dialog heading and the message becomes its body text.
     */
    public ConnectionCheckDialog setMessage(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    /**
     * Each call runs a new task. If execute throws, the error is only logged and no listener
     * method is called.
     */
    public void start() {
        retryCount = 0;
        try {
            new ConnectionCheckTask(this).execute(null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
