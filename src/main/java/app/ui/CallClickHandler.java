package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.FBVoiceCallActivity;

import java.util.Objects;

import call.CallEndActivity;

/**
 * Handles the call screen's end and answer buttons; action picks which branch runs.
 */
public final class CallClickHandler implements View.OnClickListener {
    // 0 ends the call; any other value answers it
    public final int action;
    public final FBVoiceCallActivity activity;

    public CallClickHandler(FBVoiceCallActivity fBVoiceCallActivity, int action) {
        this.action = action;
        this.activity = fBVoiceCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FBVoiceCallActivity fBVoiceCallActivity = this.activity;
                Objects.requireNonNull(fBVoiceCallActivity);
                // The end screen is started before this activity finishes, so it replaces this
                // screen. The ringtone is stopped afterwards.
                fBVoiceCallActivity.startActivity(new Intent(fBVoiceCallActivity, CallEndActivity.class));
                fBVoiceCallActivity.finish();
                fBVoiceCallActivity.ringtonePlayer.stop();
                return;
            default:
                FBVoiceCallActivity fBVoiceCallActivity2 = this.activity;
                Objects.requireNonNull(fBVoiceCallActivity2);
                // The start time uses uptimeMillis, which pauses in deep sleep, so any elapsed
                // time measured from it must use the same clock.
                fBVoiceCallActivity2.startTime = SystemClock.uptimeMillis();
                // A zero delay posts the first timer run at once.
                fBVoiceCallActivity2.handler.postDelayed(fBVoiceCallActivity2.runnable, 0L);
                // GONE and VISIBLE swap the incoming layout for the in-call layout.
                fBVoiceCallActivity2.topLayout.setVisibility(View.GONE);
                fBVoiceCallActivity2.bottomLayout.setVisibility(View.VISIBLE);
                fBVoiceCallActivity2.ringtonePlayer.stop();
                fBVoiceCallActivity2.ringtonePlayer.release();
                MediaPlayer create = MediaPlayer.create(fBVoiceCallActivity2, R.raw.audio);
                fBVoiceCallActivity2.ringtonePlayer = create;
                // Looping keeps the call audio running until the end branch stops it.
                create.setLooping(true);
                fBVoiceCallActivity2.ringtonePlayer.start();
                return;
        }
    }
}
