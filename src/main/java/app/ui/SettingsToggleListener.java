/*
 * Routes the music switch's checked state straight to the settings activity, which owns what
 * enabling or disabling music does.
 */
package app.ui;

import android.widget.CompoundButton;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.SettingsActivity;

public class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The state is passed as is, so true means the switch was just turned on.
        this.activity.setMusicEnabled(z);
    }
}
