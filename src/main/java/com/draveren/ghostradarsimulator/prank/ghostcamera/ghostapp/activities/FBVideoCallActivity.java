/*
 * Fakes an incoming video call. A looping ringtone starts as soon as the screen opens, and the
 * decline buttons stop it and close the screen. Accepting stops the ringtone, swaps the layouts,
 * makes the camera SurfaceView visible and plays a bundled video on loop. The camera is tied to
 * the surface callbacks: it is opened when the surface is created and released when it is
 * destroyed. Because the surface view starts out GONE, the camera is opened only after accept
 * shows it.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FBVideoCallActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    public MediaPlayer mediaPlayer;

    public LinearLayout mainLayout;

    public LinearLayout bottomLayout;

    public VideoView videoView;

    public SurfaceView surfaceView;

    public SurfaceHolder surfaceHolder;

    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    public Camera camera;

    public CircleImageView userImage;
    public ImageView backgroundImage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout extends under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(1140850688);
        setContentView(R.layout.activity_fbvideo_call);
        getSharedPreferences("prank_call", 0);
        getString(R.string.app_id);
        getString(R.string.app_open_ad_id);
        getString(R.string.admob_native_id_splash);
        getString(R.string.interstitial_ad_unit);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llShowAdsProgress);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        this.surfaceView = surfaceView;
        // A GONE SurfaceView has no surface, so surfaceCreated and the camera wait for the accept
        // click.
        surfaceView.setVisibility(View.GONE);
        SurfaceHolder holder = this.surfaceView.getHolder();
        this.surfaceHolder = holder;
        holder.addCallback(this);
        this.surfaceHolder.setFormat(-1);
        this.surfaceHolder.setType(0);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        this.videoView = videoView;
        videoView.setMediaController(null);
        try {
            // The URI joins the package name with a numeric resource id. A failure is only
            // printed, which leaves the view with no video to play.
            this.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131755015"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.videoView.requestFocus();
        // Looping is switched on once the video is prepared, so the clip repeats after accept
        // until the screen closes.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                int videoRatio = player.getVideoWidth() / player.getVideoHeight();
                FBVideoCallActivity activity = FBVideoCallActivity.this;
                int viewRatio = activity.videoView.getWidth() / activity.videoView.getHeight();
                FBVideoCallActivity.this.surfaceView.getHeight();
                player.setLooping(true);
            }
        });
        new Handler();
        this.mainLayout = (LinearLayout) findViewById(R.id.layutama);
        this.bottomLayout = (LinearLayout) findViewById(R.id.laybawah2);
        TextView textView = (TextView) findViewById(R.id.txtwaktu);
        try {
            // The ringtone starts right away and loops until a button or back stops it.
            MediaPlayer player = MediaPlayer.create(this, R.raw.fb_tunes);
            this.mediaPlayer = player;
            player.start();
            this.mediaPlayer.setLooping(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        ((RelativeLayout) findViewById(R.id.laytolak)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // laytolak and laytolak2 do the same thing: stop the ringtone and finish.
                FBVideoCallActivity.this.mediaPlayer.stop();
                FBVideoCallActivity.this.finish();
            }
        });
        ((ImageView) findViewById(R.id.imgback2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only schedules closing, so the stop call after it still runs.
                FBVideoCallActivity.this.startActivity(new Intent(FBVideoCallActivity.this, (Class<?>) MainActivity.class));
                FBVideoCallActivity.this.finish();
                FBVideoCallActivity.this.mediaPlayer.stop();
            }
        });
        ((RelativeLayout) findViewById(R.id.laytolak2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FBVideoCallActivity.this.mediaPlayer.stop();
                FBVideoCallActivity.this.finish();
            }
        });
        ((RelativeLayout) findViewById(R.id.layterima)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The surface is made visible before the layouts change, which leads to
                // surfaceCreated opening the camera. The video starts last.
                FBVideoCallActivity.this.mediaPlayer.stop();
                FBVideoCallActivity.this.surfaceView.setVisibility(View.VISIBLE);
                FBVideoCallActivity.this.mainLayout.setVisibility(View.GONE);
                FBVideoCallActivity.this.bottomLayout.setVisibility(View.VISIBLE);
                FBVideoCallActivity.this.backgroundImage.setVisibility(View.GONE);
                FBVideoCallActivity.this.videoView.start();
            }
        });
        this.userImage = (CircleImageView) findViewById(R.id.fbimguser);
        // backgroundImage is assigned after the accept listener is created, but the listener only
        // reads it when clicked.
        this.backgroundImage = (ImageView) findViewById(R.id.imgback);
        this.userImage.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_1));
        this.backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_1));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the ringtone stops before the screen closes.
        this.mediaPlayer.stop();
        finish();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Opens camera id 1, writes its current parameters back unchanged and rotates the preview
        // by 90 degrees. Errors from attaching or starting the preview are ignored.
        Camera frontCamera = Camera.open(1);
        this.camera = frontCamera;
        frontCamera.setParameters(frontCamera.getParameters());
        this.camera.setDisplayOrientation(90);
        try {
            this.camera.setPreviewDisplay(surfaceHolder);
            this.camera.startPreview();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops and releases the camera and clears the field, so it is free once the surface goes
        // away.
        this.camera.stopPreview();
        this.camera.release();
        this.camera = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only if create at startup got that far, hence the null check.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }
}
