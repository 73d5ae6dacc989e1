/*
 * Saves the settings screen and then closes the activity with a confirmation toast. The range is
 * read from the slider with a floor of 100, and the unit from the checked radio button. Both are
 * written through the settings store's shared preferences editor.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.SettingsActivity;

import prefs.SettingsStore;

public class SaveSettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SaveSettingsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.settingsStore.edit();
        // Example: a slider at 60 stores 100, and a slider at 300 stores 300.
        int progress = this.activity.rangeSeekBar.getProgress() >= 100 ? this.activity.rangeSeekBar.getProgress() : 100;
        SettingsActivity settingsActivity = this.activity;
        // The unit depends on the checked button's label: exactly "Tesla" stores "tesla", and any
        // other label stores the other unit string.
        String unit = ((RadioButton) settingsActivity.findViewById(settingsActivity.unitGroup.getCheckedRadioButtonId())).getText().equals("Tesla") ? "tesla" : "guass";
        SettingsStore store = this.activity.settingsStore;
        SharedPreferences.Editor editor = store.editor;
        editor.putInt("range", progress);
        editor.apply();
        editor.putString("unit", unit);
        editor.apply();
        this.activity.finish();
        Toast.makeText(this.activity, "Settings saved", Toast.LENGTH_SHORT).show();
    }
}
