/*
 * Dialog button handler for the tones screen that opens the system page for granting this app
 * permission to modify system settings.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ScaryTonesActivity;

import java.util.Objects;

public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final ScaryTonesActivity activity;

    public WriteSettingsClickListener(ScaryTonesActivity scaryTonesActivity) {
        this.activity = scaryTonesActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ScaryTonesActivity scaryTonesActivity = this.activity;
        Objects.requireNonNull(scaryTonesActivity);
        try {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            // The package URI points the settings page at this app.
            intent.setData(Uri.parse("package:" + scaryTonesActivity.getPackageName()));
            scaryTonesActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            scaryTonesActivity.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS"));
        }
    }
}
