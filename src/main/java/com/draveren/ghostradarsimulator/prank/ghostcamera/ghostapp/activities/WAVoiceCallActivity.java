/*
 * Shows a fake incoming voice call. A looping ringtone plays over the caller picture until an
 * accept view is touched. Then the ringtone player is released and replaced by a looping call
 * recording, while a timer shows the call length as HH:MM:SS. The ringtone field is shared by the
 * ringing and in-call stages, so the close, decline and back handlers stop whichever player is
 * current. The timer measures from startTime, set on acceptance, and keeps reposting itself
 * through timerHandler until onDestroy removes it.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.GhostBaseActivity;

import utils.AdHelper;

public class WAVoiceCallActivity extends GhostBaseActivity {
    public ImageView imguser2;
    public LinearLayout atas, bawah;
    /**
     * Created on the main thread in onCreate, so timerRunnable runs there and may update txtcall
     * directly.
     */
    public Handler timerHandler;
    public TextView txtcall;
    /**
     * SystemClock.uptimeMillis value taken when the call is accepted. Every timer tick measures
     * the elapsed time from it.
     */
    public long startTime;
    public MediaPlayer ringtone;

    /**
     * Rewritten on every timer tick from the elapsed time and used only to build the displayed
     * text.
     */
    public int seconds, minutes, hours;
    public long elapsedMillis;

    public long totalElapsedMillis = 0;
    public RelativeLayout layclose2;
    public RelativeLayout layclose;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(1140850688);

        setContentView(R.layout.activity_wavoice_call);

        SharedPreferences prefs = getSharedPreferences("prank_call", 0);
        String id = getString(R.string.app_id);
        String openid = getString(R.string.app_open_ad_id);
        String nativeid = getString(R.string.admob_native_id_splash);
        String full = getString(R.string.interstitial_ad_unit);

        LinearLayout progressBar = findViewById(R.id.llShowAdsProgress);
        AdHelper.loadAds(this);

        atas = findViewById(R.id.atas);
        bawah = findViewById(R.id.bawah);

        txtcall = findViewById(R.id.txtcall);
        imguser2 = findViewById(R.id.imguser2);
        ImageView adduser = findViewById(R.id.adduser);

        adduser.setVisibility(View.INVISIBLE);
        layclose2 = findViewById(R.id.layclose2);
        layclose = findViewById(R.id.layclose);

        RelativeLayout laypesan = findViewById(R.id.laypesan);
        // Each listener reads the ringtone field at click time, so it stops whichever player the
        // field then holds: the ringtone before acceptance, the call audio after.
        laypesan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                ringtone.stop();
                finish();
            }
        });

        // Must exist before either accept handler posts timerRunnable to it.
        this.timerHandler = new Handler();

        layclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try {
                    ringtone.stop();
                    try {
                        finish();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        layclose2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                ringtone.stop();
                ringtone.stop();
                finish();
            }
        });

        try {

            // The player is created after the listeners are set, which is fine because they only
            // read the field when clicked.
            ringtone = MediaPlayer.create(getApplicationContext(), R.raw.fb_tunes);
            ringtone.start();
            ringtone.setLooping(true);
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        }

        CircleImageView imguser = findViewById(R.id.ivUser);
        imguser.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_2));
        imguser2.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_2));

        // Accepting the call starts the call timer and switches from the ringtone to the call audio
        final RelativeLayout layRecieve = findViewById(R.id.layterima);
        layRecieve.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                WAVoiceCallActivity.this.atas.setVisibility(View.GONE);
                WAVoiceCallActivity.this.layclose.setVisibility(View.VISIBLE);
                WAVoiceCallActivity.this.bawah.setVisibility(View.VISIBLE);
                WAVoiceCallActivity.this.imguser2.setVisibility(View.VISIBLE);
                // startTime is set before the first tick is posted, so that tick shows 00:00:00.
                WAVoiceCallActivity.this.startTime = SystemClock.uptimeMillis();
                // A delay of 0 runs the first tick on the next pass of the main message queue.
                WAVoiceCallActivity.this.timerHandler.postDelayed(WAVoiceCallActivity.this.timerRunnable, 0);
                // The ringtone is stopped and released before the field is reassigned to the call
                // audio. After this, ringtone refers to the call audio, which the close and back
                // handlers then stop.
                WAVoiceCallActivity.this.ringtone.stop();
                WAVoiceCallActivity.this.ringtone.release();
                WAVoiceCallActivity.this.ringtone = MediaPlayer.create(WAVoiceCallActivity.this, R.raw.audio);
                WAVoiceCallActivity.this.ringtone.setLooping(true);
                WAVoiceCallActivity.this.ringtone.start();


                // Returning false leaves the touch event unconsumed, so the view's own touch
                // handling still runs.
                return false;
            }
        });

        // llOne repeats the layterima steps exactly, so keep the two in step when changing either.
        View llOne = findViewById(R.id.llOne);
        llOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                WAVoiceCallActivity.this.atas.setVisibility(View.GONE);
                WAVoiceCallActivity.this.layclose.setVisibility(View.VISIBLE);
                WAVoiceCallActivity.this.bawah.setVisibility(View.VISIBLE);
                WAVoiceCallActivity.this.imguser2.setVisibility(View.VISIBLE);
                WAVoiceCallActivity.this.startTime = SystemClock.uptimeMillis();
                WAVoiceCallActivity.this.timerHandler.postDelayed(WAVoiceCallActivity.this.timerRunnable, 0);
                WAVoiceCallActivity.this.ringtone.stop();
                WAVoiceCallActivity.this.ringtone.release();
                WAVoiceCallActivity.this.ringtone = MediaPlayer.create(WAVoiceCallActivity.this, R.raw.audio);
                WAVoiceCallActivity.this.ringtone.setLooping(true);
                WAVoiceCallActivity.this.ringtone.start();


                return false;
            }
        });
    }

    // Updates the call duration text and reschedules itself
    public Runnable timerRunnable = new Runnable() {
        @Override
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void run()
        {
            // Uptime does not advance in deep sleep. For example, 3,725,400 ms elapsed gives 3725
            // seconds, then 62 minutes and 5 seconds, then 1 hour and 2 minutes, shown as
            // 01:02:05.
            WAVoiceCallActivity.this.elapsedMillis = SystemClock.uptimeMillis() - WAVoiceCallActivity.this.startTime;
            WAVoiceCallActivity.this.totalElapsedMillis = 0 + WAVoiceCallActivity.this.elapsedMillis;
            WAVoiceCallActivity wAVoiceCallActivity = WAVoiceCallActivity.this;
            wAVoiceCallActivity.seconds = (int) (totalElapsedMillis / 1000);
            WAVoiceCallActivity wAVoiceCallActivity2 = WAVoiceCallActivity.this;
            wAVoiceCallActivity2.minutes = WAVoiceCallActivity.this.seconds / 60;
            WAVoiceCallActivity.this.seconds %= 60;
            WAVoiceCallActivity.this.hours = WAVoiceCallActivity.this.minutes / 60;
            WAVoiceCallActivity.this.minutes %= 60;
            long millis = totalElapsedMillis % 1000;
            // %02d pads to at least two digits, so 100 or more hours would show three.
            txtcall.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            // Reposting with no delay reruns the tick on each pass of the main queue until
            // onDestroy removes it.
            WAVoiceCallActivity.this.timerHandler.postDelayed(this, 0);
        }
    };


    @Override
    public void onBackPressed() {
        // Hands the back press to the activity's OnBackPressedDispatcher first. The current
        // player, ringtone or call audio, is then stopped and the activity finished.
        getOnBackPressedDispatcher().onBackPressed();
        ringtone.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending posts of timerRunnable ends its self-rescheduling loop, which would
        // otherwise keep running and updating txtcall after the activity is gone.
        timerHandler.removeCallbacks(timerRunnable);
        // By this point ringtone holds either the original ringtone or the call audio, so
        // whichever is current is released here.
        if (ringtone != null) {
            ringtone.release();
        }
    }
}
