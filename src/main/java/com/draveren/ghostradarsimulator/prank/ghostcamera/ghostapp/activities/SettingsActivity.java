/*
 * Edits settings kept in two stores: range, unit and music in SettingsStore, and the weekly
 * notification flag in NotificationStore. onCreate binds the widgets and attaches listeners that
 * receive this activity. refreshViews re-syncs the seek bar and unit radio from the store on every
 * resume. setMusicEnabled saves the music flag and starts or stops background music. resetSettings
 * writes a range of 150 and unit "tesla", then closes the screen.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import prefs.NotificationStore;
import prefs.SettingsStore;
import sound.SoundPlayer;
import app.ui.GhostBaseActivity;
import app.ui.NotificationToggleListener;
import app.ui.RangeSeekListener;
import app.ui.SaveSettingsClickListener;
import app.ui.SettingsInitClickListener;
import app.ui.SettingsToggleListener;

public class SettingsActivity extends GhostBaseActivity {
  public RadioGroup unitGroup;
  public SeekBar rangeSeekBar;
  public RadioButton teslaRadio;
  public RadioButton gaussRadio;
  public Switch notificationSwitch;
  public Switch musicSwitch;
  public TextView rangeText;
  public NotificationStore notificationStore;
  public SettingsStore settingsStore;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    settingsStore = new SettingsStore(this);
    notificationStore = new NotificationStore(this);
    unitGroup = findViewById(R.id.radioGroup);
    rangeSeekBar = findViewById(R.id.range_seekbar);
    teslaRadio = findViewById(R.id.tesla);
    gaussRadio = findViewById(R.id.gauss);
    notificationSwitch = findViewById(R.id.notification_switch);
    musicSwitch = findViewById(R.id.music_switch);
    rangeText = findViewById(R.id.range_textview);
    // The label shows the stored value as-is, even when the seek bar below is set to 0.
    rangeText.setText(String.valueOf(settingsStore.getRange()));
    rangeSeekBar.setOnSeekBarChangeListener(new RangeSeekListener(this));
    ((ImageView) findViewById(R.id.save)).setOnClickListener(new SaveSettingsClickListener(this));
    ((ImageView) findViewById(R.id.reset)).setOnClickListener(new SettingsInitClickListener(this));
    // An unset notification flag defaults to checked, and so does the music flag below.
    notificationSwitch.setChecked(notificationStore.prefs.getBoolean("weekly_notification_state", true));
    notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));
    musicSwitch.setChecked(settingsStore.prefs.getBoolean("music", true));
    musicSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this));
    ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        finish();
      }
    });
  }

  public void setMusicEnabled(boolean enabled) {
    settingsStore.editor.putBoolean("music", enabled);
    settingsStore.editor.apply();
    // Enabling starts the inherited background music; disabling stops the shared SoundPlayer.
    if (enabled) {
      playBackgroundMusic();
    } else {
      SoundPlayer.stop();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home arrow acts like the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onResume() {
    super.onResume();
    refreshViews();
  }

  public final void refreshViews() {
    // Stored ranges of 100 or less show as 0: 150 sets progress 150, while 80 sets 0.
    if (settingsStore.getRange() > 100) {
      rangeSeekBar.setProgress(settingsStore.getRange());
    } else {
      rangeSeekBar.setProgress(0);
    }
    (settingsStore.getUnit().equals("tesla") ? teslaRadio : gaussRadio).setChecked(true);
  }

  public void resetSettings(View view) {
    // Each value is applied immediately after it is written; the views are refreshed before the
    // activity finishes.
    settingsStore.editor.putInt("range", 150);
    settingsStore.editor.apply();
    settingsStore.editor.putString("unit", "tesla");
    settingsStore.editor.apply();
    refreshViews();
    finish();
    Toast.makeText(this, "Settings reset", Toast.LENGTH_SHORT).show();
  }

  @Override public void onTick() {
  }
}
