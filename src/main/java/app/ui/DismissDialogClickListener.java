/*
 * Click listener that closes the given dialog and then finishes the main activity, both captured
 * at construction.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public DismissDialogClickListener(Dialog dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        // These Kotlin intrinsic checks throw, with the given names, if either captured reference
        // is null, before anything is dismissed or finished.
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        dialog.dismiss();
        mainActivity.finish();
    }
}
