/*
 * Runs the two buttons of a simulated incoming voice call screen, working directly on state held
 * by the activity. Ending opens the call-end screen. Answering starts the activity's timer
 * runnable and swaps the top layout for the bottom one. It also replaces the ringtone player with
 * a looping player for the raw audio resource.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.FBVoiceCallActivity;

import call.CallEndActivity;

public final class CallClickHandler implements View.OnClickListener {
    // 0 ends the call; any other value answers it
    public final int action;
    public final FBVoiceCallActivity activity;

    public CallClickHandler(FBVoiceCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Ending starts the next screen before finishing this one, then stops the ringtone,
            // which is otherwise left to the activity.
            case 0:
                activity.startActivity(new Intent(activity, CallEndActivity.class));
                activity.finish();
                activity.ringtonePlayer.stop();
                return;
            default:
                // startTime is set before the runnable is posted, so it is already current when
                // the runnable first runs.
                activity.startTime = SystemClock.uptimeMillis();
                activity.handler.postDelayed(activity.runnable, 0L);
                activity.topLayout.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.ringtonePlayer.stop();
                // The ringing player is released before the field is overwritten, so its native
                // resources are freed instead of being held by an unreachable object.
                activity.ringtonePlayer.release();
                activity.ringtonePlayer = MediaPlayer.create(activity, R.raw.audio);
                activity.ringtonePlayer.setLooping(true);
                activity.ringtonePlayer.start();
                return;
        }
    }
}
