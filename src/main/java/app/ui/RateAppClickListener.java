/*
 * Rate prompt action that dismisses the dialog and opens this app's store listing. If no app
 * handles the market scheme, it falls back to the store's web page.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public RateAppClickListener(Dialog dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        dialog.dismiss();
        // The URI is built from the running package name, so it follows whatever id the app is
        // installed under.
        Uri parse = Uri.parse("market://details?id=" + mainActivity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // These flags keep the store page out of history and open it as a separate document in its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
        }
    }
}
