/*
 * Callback pair for a dialog's OK and cancel buttons; each receives the dialog and the id of the
 * clicked button.
 */
package app.common.ui.helper;

import android.content.DialogInterface;

public interface DialogListener {
    void onPositive(DialogInterface dialog, int which);

    void onNegative(DialogInterface dialog, int which);
}
