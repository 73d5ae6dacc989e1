/*
 * Shows a fake incoming video call. A looping ringtone plays, and once the bundled video is
 * prepared, s1 is shown and the front camera preview runs on it. Touching an accept view hides the
 * caller details, moves the preview to s2 and starts the video. The activity is the SurfaceHolder
 * callback for both surfaces, so the camera is opened whenever a registered surface is created and
 * released when it is destroyed. The camera field is shared between those callbacks and the back
 * handler.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.GhostBaseActivity;

import utils.AdHelper;

public class WAVideoCallActivity extends GhostBaseActivity implements SurfaceHolder.Callback {
    public CircleImageView imguser;
    public LinearLayout atas, bawah;
    /**
     * Holder of the surface that currently hosts the camera preview. It points at s1 at first and
     * is reassigned to s2 when the call is accepted.
     */
    public SurfaceHolder previewHolder;

    public TextView txtcall, txtname;
    /**
     * Open front camera, or null when none is held. It is set in surfaceCreated and cleared by
     * surfaceDestroyed and onBackPressed.
     */
    public Camera camera;
    public ImageView adduser;
    public RelativeLayout layclose;
    public SurfaceView s1, s2;
    public VideoView mVideoView;
    /**
     * Looping ringtone. Every click and accept handler stops it, and onDestroy releases it.
     */
    public MediaPlayer ringtone;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The layout draws under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(1140850688);
        setContentView(R.layout.activity_wavideo_call);
        SharedPreferences prefs = getSharedPreferences("prank_call", 0);
        String id = getString(R.string.app_id);
        String openid = getString(R.string.app_open_ad_id);
        String nativeid = getString(R.string.admob_native_id_splash);
        String full = getString(R.string.interstitial_ad_unit);

        LinearLayout progressBar = findViewById(R.id.llShowAdsProgress);
        AdHelper.loadAds(this);

        try {
            // MediaPlayer.create returns an already prepared player, so start can follow directly
            // without calling prepare.
            ringtone = MediaPlayer.create(getApplicationContext(), R.raw.fb_tunes);
            ringtone.start();
            ringtone.setLooping(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        atas = findViewById(R.id.atas);
        bawah = findViewById(R.id.bawah);

        mVideoView = findViewById(R.id.videoView);

        try {
            // The android.resource URI names the raw clip by its numeric resource id in this
            // package, so VideoView can load the bundled video without a file path.
            String FILE_PATH = "android.resource://" + getPackageName() + "/" + R.raw.dm_video_call;
            mVideoView.setVideoURI(Uri.parse(FILE_PATH));

        } catch (Exception e2) {
            e2.getMessage();
            e2.printStackTrace();
        }
        mVideoView.requestFocus();

        s1 = findViewById(R.id.surfaceView);
        s2 = findViewById(R.id.surfaceView2);
        // s2 starts hidden with no callback registered, so only s1 can trigger the camera
        // callbacks before the call is accepted.
        s2.setVisibility(View.GONE);

        previewHolder = s1.getHolder();
        // Registering the activity here is what starts the preview: surfaceCreated opens the
        // camera once s1's surface exists.
        previewHolder.addCallback(this);
        previewHolder.setFormat(PixelFormat.OPAQUE);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

        // Runs when the clip is prepared, before any playback. It reveals s1 and makes the video
        // loop once an accept handler starts it.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                s1.setVisibility(View.VISIBLE);
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();

                int mWidth = videoWidth / videoHeight;

                int mHeight = mVideoView.getWidth() / mVideoView.getHeight();

                int mHeightVideo = s1.getHeight();
                int mVideoViewHeight = s2.getHeight();

                mediaPlayer.setLooping(true);
            }
        });

        Handler handler = new Handler();

        txtcall = findViewById(R.id.txtcall);
        txtname = findViewById(R.id.txtname);
        imguser = findViewById(R.id.imguser);
        imguser.setImageDrawable(getResources().getDrawable(R.drawable.iv_wall_2));
        adduser = findViewById(R.id.adduser);
        adduser.setVisibility(View.INVISIBLE);

        RelativeLayout layclose2 = findViewById(R.id.layclose2);
        layclose2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            ringtone.stop();
            finish();
        }
        });


        RelativeLayout laypesan = findViewById(R.id.laypesan);
        laypesan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            finish();
            ringtone.stop();
        }
        });

        layclose = findViewById(R.id.layclose);
        layclose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            ringtone.stop();
            finish();
        }
        });

        // Accepting the call swaps to the second surface for the camera preview and starts the video
        RelativeLayout layRecieve = findViewById(R.id.layterima);
        layRecieve.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            ringtone.stop();
            WAVideoCallActivity.this.ringtone.stop();
            txtcall.setVisibility(View.GONE);
            txtname.setVisibility(View.GONE);
            imguser.setVisibility(View.GONE);
            adduser.setVisibility(View.VISIBLE);
            // Hiding s1 destroys its surface, so surfaceDestroyed releases the camera. Showing s2
            // with the activity registered as its callback makes surfaceCreated open the camera
            // again on the new surface.
            s1.setVisibility(View.GONE);
            s2.setVisibility(View.VISIBLE);
            previewHolder = s2.getHolder();
            previewHolder.addCallback(WAVideoCallActivity.this);
            previewHolder.setFormat(PixelFormat.OPAQUE);
            previewHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
            // VideoView plays the clip set from the resource URI. Looping was already turned on in
            // onPrepared.
            mVideoView.start();
            atas.setVisibility(View.GONE);
            bawah.setVisibility(View.VISIBLE);
            layclose.setVisibility(View.VISIBLE);
            // Returning false leaves the touch event unconsumed, so the view's own touch handling
            // still runs.
            return false;
        }
        });

        // llTwo repeats the layterima steps exactly, so a change to one must be copied to the
        // other.
        View llTwo = findViewById(R.id.llTwo);
        llTwo.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            ringtone.stop();
            WAVideoCallActivity.this.ringtone.stop();
            txtcall.setVisibility(View.GONE);
            txtname.setVisibility(View.GONE);
            imguser.setVisibility(View.GONE);
            adduser.setVisibility(View.VISIBLE);
            s1.setVisibility(View.GONE);
            s2.setVisibility(View.VISIBLE);
            previewHolder = s2.getHolder();
            previewHolder.addCallback(WAVideoCallActivity.this);
            previewHolder.setFormat(PixelFormat.OPAQUE);
            previewHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
            mVideoView.start();
            atas.setVisibility(View.GONE);
            bawah.setVisibility(View.VISIBLE);
            layclose.setVisibility(View.VISIBLE);
            return false;
        }
        });


    }

    @Override
    public void onBackPressed()     {
        // Releasing here as well as in surfaceDestroyed does not double-release. Both paths null
        // the field afterwards, and surfaceDestroyed returns early on null.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // The ringtone may already be stopped by an accept handler, so it is only stopped here
        // while it is still playing.
        if (ringtone.isPlaying()) {
            ringtone.stop();
        }
        finish();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // If open throws, camera keeps its previous value, null after a release, and no
            // preview appears. If a later step throws, the opened camera stays in the field and
            // surfaceDestroyed still releases it.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            // The parameters are read and written back unchanged.
            Camera.Parameters params = camera.getParameters();
            camera.setParameters(params);
            // Rotates the preview image 90 degrees clockwise for display.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Guards against a surface being destroyed when open failed or the back handler already
        // released the camera.
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    protected void onDestroy() {
        // Only the ringtone is released here. The camera is freed through surfaceDestroyed or
        // onBackPressed.
        super.onDestroy();
        if (ringtone != null) {
            ringtone.release();
        }
    }
}
