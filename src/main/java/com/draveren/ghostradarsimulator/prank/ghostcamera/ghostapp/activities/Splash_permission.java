/*
 * Shows a full-screen permission screen whose button is handled by ActionClickListener, and moves
 * to PrivacyActivity once the first requested permission comes back granted. Back is swallowed, so
 * a grant is the only path forward.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import app.ui.ActionClickListener;

public final class Splash_permission extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.splash_permission);
        Button button = (Button) this.findViewById(R.id.button);
        button.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Empty on purpose: back does nothing, so the user stays here until a grant.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PERMISSION_GRANTED. Only the first result is checked, and an empty array (a
        // cancelled request) leaves the user on this screen.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            this.startActivity(intent);
            this.finish();
        }
    }
}
