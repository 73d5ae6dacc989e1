/*
 * Saves the weekly notification switch whenever it changes, through the editor held by the
 * settings activity's notification store.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.SettingsActivity;

import prefs.NotificationStore;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NotificationToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NotificationStore store = this.activity.notificationStore;
        SharedPreferences.Editor editor = store.editor;
        // Two keys that differ in letter case both get the same checked value, and a single apply
        // commits them together asynchronously.
        editor.putBoolean("weekly_Notification_state_check", z);
        editor.putBoolean("weekly_notification_state", z);
        editor.apply();
    }
}
