/*
 * Ends the voice call screen on click by stopping the activity's ringtone player, then finishing
 * the activity.
 */
package app.ui;

import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.FBVoiceCallActivity;

public final class VoiceCallStopListener implements View.OnClickListener {
    public final int kind;
    public final FBVoiceCallActivity voiceCallActivity;

    public VoiceCallStopListener(FBVoiceCallActivity activity, int kind) {
        this.kind = kind;
        this.voiceCallActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 and every other kind run the same two steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.voiceCallActivity.ringtonePlayer.stop();
                this.voiceCallActivity.finish();
                return;
            default:
                this.voiceCallActivity.ringtonePlayer.stop();
                this.voiceCallActivity.finish();
                return;
        }
    }
}
