/*
 * Mirrors the settings seek bar into the activity's range text as it moves, never showing a value
 * below 100.
 */
package app.ui;

import android.widget.SeekBar;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.SettingsActivity;

public class RangeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;

    public RangeSeekListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        // Progress below 100 is shown as 100, the same floor used when settings are saved:
        // progress 40 displays "100", while 250 displays "250".
        if (progress >= 100) {
            this.activity.rangeText.setText(String.valueOf(progress));
        } else {
            this.activity.rangeText.setText(String.valueOf(100));
        }
    }

    /**
     * Touch start and stop need no handling; only progress updates change the label.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
