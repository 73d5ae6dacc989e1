package app.ui;

import android.content.DialogInterface;

import h4.e5_2;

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
        e5_2.e(dialogInterface, "dialogInterface");
        this.host.finish();
    }
}
