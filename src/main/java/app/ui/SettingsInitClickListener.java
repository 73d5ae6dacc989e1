/*
 * Lets the settings screen attach its reset action to a button in code, passing the clicked view
 * through unchanged and doing nothing else.
 */
package app.ui;

import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.SettingsActivity;

/**
 * Forwards every click to the settings activity's resetSettings.
 */
public class SettingsInitClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsInitClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.resetSettings(view);
    }
}
