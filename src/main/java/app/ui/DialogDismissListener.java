/*
 * Finishes the host activity when any dialog button is pressed; which button was pressed is
 * ignored.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that closes the hosting activity.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final GhostBaseActivity host;

    public DialogDismissListener(GhostBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A null dialog interface throws NullPointerException before the activity is finished.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        this.host.finish();
    }
}
