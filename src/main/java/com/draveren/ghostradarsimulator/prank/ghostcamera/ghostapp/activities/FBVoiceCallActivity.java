/*
 * Fakes an incoming voice call. A looping ringtone starts in onCreate, and the four call buttons
 * are given to VoiceCallStopListener and CallClickHandler with this activity and a mode of 0 or 1.
 * The runnable turns the time since startTime into an HH:MM:SS timer and reposts itself on the
 * main-thread handler. onDestroy removes it and releases the player. This class neither sets
 * startTime nor posts the runnable itself.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.CallClickHandler;
import app.ui.VoiceCallStopListener;

public class FBVoiceCallActivity extends AppCompatActivity {
    public LinearLayout bottomLayout;

    public CircleImageView userImage;
    public ImageView backgroundImage;
    public MediaPlayer ringtonePlayer;
    public LinearLayout topLayout;

    public Handler handler;

    /**
     * Base value taken from SystemClock.uptimeMillis, which does not count time in deep sleep, so
     * the timer does not move while the device sleeps.
     */
    public long startTime;

    public long elapsedMillis;

    public int minutes;
    public TextView timerText;
    public int hours;

    public int seconds;

    public long updatedTime = 0;
    // Updates the call timer as HH:MM:SS.
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            FBVoiceCallActivity activity = FBVoiceCallActivity.this;
            activity.elapsedMillis = SystemClock.uptimeMillis() - activity.startTime;
            activity.updatedTime = activity.elapsedMillis;
            activity.seconds = (int) (activity.updatedTime / 1000);
            activity.minutes = activity.seconds / 60;
            activity.seconds %= 60;
            activity.hours = activity.minutes / 60;
            activity.minutes %= 60;
            long milliseconds = activity.updatedTime % 1000;
            activity.timerText.setText(String.format("%02d", Integer.valueOf(activity.hours)) + ":" + String.format("%02d", Integer.valueOf(activity.minutes)) + ":" + String.format("%02d", Integer.valueOf(activity.seconds)));
            activity.handler.postDelayed(this, 0L);
        }
    };

    @Override
    public void onBackPressed() {
        // Stops the ringtone before finishing, in place of the default back handling.
        this.ringtonePlayer.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the self-posting runnable would keep running and writing to timerText
        // after the activity is destroyed.
        this.handler.removeCallbacks(this.runnable);
        if (this.ringtonePlayer != null) {
            this.ringtonePlayer.release();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(1140850688);
        setContentView(R.layout.activity_f_b_voice_call);
        getSharedPreferences("prank_call", 0);
        getString(R.string.app_id);
        getString(R.string.app_open_ad_id);
        getString(R.string.admob_native_id_splash);
        getString(R.string.interstitial_ad_unit);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llShowAdsProgress);
        // Created on the main thread, so the runnable runs on the UI thread and can update
        // timerText.
        this.handler = new Handler();
        this.topLayout = (LinearLayout) findViewById(R.id.laybawah1);
        this.bottomLayout = (LinearLayout) findViewById(R.id.laybawah2);
        this.timerText = (TextView) findViewById(R.id.txtwaktu);
        try {
            // The ringtone starts at once and loops until a stop listener or back stops it.
            MediaPlayer player = MediaPlayer.create(this, R.raw.fb_tunes);
            this.ringtonePlayer = player;
            player.start();
            this.ringtonePlayer.setLooping(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        ((RelativeLayout) findViewById(R.id.laytolak)).setOnClickListener(new VoiceCallStopListener(this, 0));
        ((ImageView) findViewById(R.id.imgback2)).setOnClickListener(new CallClickHandler(this, 0));
        ((RelativeLayout) findViewById(R.id.laytolak2)).setOnClickListener(new VoiceCallStopListener(this, 1));
        ((RelativeLayout) findViewById(R.id.layterima)).setOnClickListener(new CallClickHandler(this, 1));
        this.userImage = (CircleImageView) findViewById(R.id.fbimguser);
        this.backgroundImage = (ImageView) findViewById(R.id.imgback);
        this.userImage.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_1));
        this.backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_1));
    }
}
