/*
 * Simulates an incoming call screen. A looping ringtone starts on create; the close buttons stop
 * it and finish, and the message button opens MessageActivity. Answering hides the incoming panel,
 * shows the in-call panel, records startTime and starts timerRunnable, which re-posts itself on
 * timerHandler to show the elapsed time. Answering also swaps the ringtone for looping call audio
 * in the same mdmain field, so every later stop acts on whichever player that field holds.
 * onDestroy removes the timer callbacks and releases the player.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import chat.MessageActivity;

import utils.AdHelper;

public class SystemCallActivity extends AppCompatActivity {

    public LinearLayout bawah;
    public TextView txtcall;
    public LinearLayout atas;
    public RelativeLayout layclose;
    public RelativeLayout layclose2;
    public ImageView imguser2;
    public Handler timerHandler;
    public MediaPlayer mdmain;

    /**
     * Recomputed on every tick from startTime, so these hold no state between ticks.
     */
    public int seconds = 0;
    public int minutes = 0;
    public int hours = 0;
    public long startTime;
    public long elapsedMillis;
    public long totalElapsed = 0L;
    // Updates the call duration shown on screen
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Same uptime clock as startTime, which is set when the call is answered.
            elapsedMillis = SystemClock.uptimeMillis() - startTime;
            totalElapsed = elapsedMillis + 0L;
            // Example: 3,725,400 ms gives 3725 s, then 62 min and 5 s, then 1 h and 2 min, shown
            // as "01:02:05".
            seconds = (int) (totalElapsed / 1000L);
            minutes = seconds / 60;
            seconds = seconds % 60;
            hours = minutes / 60;
            minutes = minutes % 60;
            long millis = totalElapsed % 1000L;
            txtcall.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            // A delay of 0 re-posts at once, so this runs on every pass of the main message loop
            // until onDestroy removes it.
            timerHandler.postDelayed(this, 0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(1140850688);
        setContentView(R.layout.activity_telegram);
        getSharedPreferences("prank_call", Context.MODE_PRIVATE);

        getString(R.string.app_id);
        getString(R.string.app_open_ad_id);
        getString(R.string.admob_native_id_splash);
        getString(R.string.interstitial_ad_unit);
        LinearLayout txtad = (LinearLayout) findViewById(R.id.llShowAdsProgress);
        AdHelper.loadAds(SystemCallActivity.this);
        atas = (LinearLayout) findViewById(R.id.atas);
        RelativeLayout main = (RelativeLayout) findViewById(R.id.rlMain);
        bawah = (LinearLayout) findViewById(R.id.bawah);
        txtcall = (TextView) findViewById(R.id.txtcall);
        imguser2 = (ImageView) findViewById(R.id.imguser2);
        ((ImageView) findViewById(R.id.adduser)).setVisibility(View.INVISIBLE);
        layclose2 = (RelativeLayout) findViewById(R.id.layclose2);
        layclose = (RelativeLayout) findViewById(R.id.layclose);
        ((RelativeLayout) findViewById(R.id.laypesan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops whichever player mdmain holds, ringtone or call audio, before leaving for
                // the chat screen.
                mdmain.stop();
                startActivity(new Intent(SystemCallActivity.this, MessageActivity.class));
                finish();
            }
        });


        timerHandler = new Handler();
        layclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdmain.stop();
                finish();
            }
        });
        layclose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdmain.stop();
                finish();
            }
        });
        try {
            // The ringtone uses the application context and starts before looping is set; only
            // IllegalStateException is caught.
            mdmain = MediaPlayer.create(getApplicationContext(), R.raw.fb_tunes);
            mdmain.start();
            mdmain.setLooping(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        ((CircleImageView) findViewById(R.id.imguser)).setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_2));
        imguser2.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_2));
        ((RelativeLayout) findViewById(R.id.layterima)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atas.setVisibility(View.GONE);
                layclose.setVisibility(View.VISIBLE);
                bawah.setVisibility(View.VISIBLE);
                imguser2.setVisibility(View.VISIBLE);

                startTime = SystemClock.uptimeMillis();
                // startTime is recorded right before the first post, so the first tick shows
                // 00:00:00.
                timerHandler.postDelayed(timerRunnable, 0);


                // The ringtone stops and is released before the call audio is created, so the two
                // never play together.
                mdmain.stop();
                try {
                    // The old player is released before the reference is replaced, so no handler
                    // can reach the released instance afterwards.
                    mdmain.release();
                    mdmain = MediaPlayer.create(SystemCallActivity.this, R.raw.audio);
                    mdmain.setLooping(true);
                    mdmain.start();
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                } catch (IllegalStateException ex2) {
                    ex2.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The dispatcher handles back first; the player is then stopped and the activity finished
        // explicitly.
        getOnBackPressedDispatcher().onBackPressed();
        mdmain.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the zero-delay runnable would keep re-posting after the activity is
        // gone.
        timerHandler.removeCallbacks(timerRunnable);
        if (mdmain != null) {
            mdmain.release();
        }
    }
}
