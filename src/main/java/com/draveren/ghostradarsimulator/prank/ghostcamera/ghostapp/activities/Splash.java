/*
 * Shows a splash with a timed progress bar only the first time the static GlobalClass.showSplash
 * flag is read; otherwise it forwards straight to PrivacyActivity. A Timer adds 1 to the bar every
 * 100 ms after a 200 ms delay, posting each step to the UI thread. When the bar hits its max,
 * onProgressChange reveals the Next button. Meanwhile an interstitial is requested with
 * SplashLoadCallback. Next shows the ad held in interstitialAd if that field is set, and otherwise
 * opens PrivacyActivity. The timer is cancelled on back and on destroy.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.globalclass.GlobalClass;
import com.google.firebase.analytics.FirebaseAnalytics;

import g3.a_2;

import java.util.Timer;
import java.util.TimerTask;

import app.ui.SplashLoadCallback;

import ads.ConsentDialog;

import w2.e_2;

public class Splash extends Activity implements OnProgressBarListener {

    /**
     * Stays null until assigned from outside onCreate; the Next button branches on it.
     */
    public a_2 interstitialAd;
    public LinearLayout progressLayout;
    public Button nextButton;
    public Timer progressTimer;
    public NumberProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean showSplash = GlobalClass.showSplash;
        // The flag is cleared before it is tested, so any later Splash creation in the same
        // process, such as a recreated activity, skips the splash.
        GlobalClass.showSplash = false;
        if (showSplash) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_splash);
            new ConsentDialog().show(Splash.this, R.layout.ad_unified_splash);
            progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
            nextButton = (Button) findViewById(R.id.button);
            progressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
            FirebaseAnalytics.getInstance(this);
            progressBar.setOnProgressBarListener(this);
            progressTimer = new Timer();
            // TimerTask runs on the Timer's own thread, so each tick posts the view update through
            // runOnUiThread.
            progressTimer.schedule(new TimerTask() {
                public void run() {
                    Splash.this.runOnUiThread(new Runnable() {
                        public void run() {
                            progressBar.incrementProgressBy(1);
                        }
                    });
                }
            }, 200, 100);

            e_2 adRequest = new e_2(new e_2.a_2());
            a_2.a(Splash.this, getResources().getString(R.string.interstitial_ad_unit), adRequest, new SplashLoadCallback(this));
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interstitialAd != null) {
                        // With an ad present this branch only calls d and does not start
                        // PrivacyActivity or finish here.
                        interstitialAd.d(Splash.this);
                    } else {
                        Intent i = new Intent(Splash.this, PrivacyActivity.class);
                        startActivity(i);
                        finish();
                    }
                }

            });
        } else {
            // Non-splash path: no layout is set and no timer is created, so progressTimer stays
            // null.
            Intent i = new Intent(Splash.this, PrivacyActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The null check is needed because progressTimer exists only on the splash path.
            if (progressTimer != null)
                progressTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        try {
            if (progressTimer != null)
                progressTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChange(int current, int max) {
        // Progress changes arrive on the UI thread because increments are posted there; the
        // controls are revealed only when current equals max.
        if (current == max) {
            progressLayout.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
