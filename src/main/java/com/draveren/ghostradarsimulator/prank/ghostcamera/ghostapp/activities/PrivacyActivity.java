/*
 * Shows the privacy screen only while the "isFirst_mirror" flag in the "MyPrefs" preferences is
 * true or not yet stored. Otherwise it forwards straight to MainActivity and closes. The checkbox,
 * start button and text view each get a listener built around this activity. This class only reads
 * the flag and never writes it.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import app.ui.GhostBaseActivity;

import app.ui.ActionClickListener;
import app.ui.PrivacyToggleListener;
import app.ui.ScreenClickListener;

public final class PrivacyActivity extends GhostBaseActivity {
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install always sees the privacy layout.
        if (!prefs.getBoolean("isFirst_mirror", true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning here skips inflating the layout and wiring views on an activity that is
            // already finishing.
            return;
        }
        setContentView(R.layout.activity_privacy);
        ((CheckBox) findViewById(R.id.checkbox)).setOnCheckedChangeListener(
                new PrivacyToggleListener(this));
        findViewById(R.id.startButton).setOnClickListener(new ScreenClickListener(this));
        findViewById(R.id.text).setOnClickListener(new ActionClickListener(this));
    }
}
