package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.revievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.CallActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.FBVideoCallActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.FBVoiceCallActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.SystemCallActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.WAVideoCallActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.WAVoiceCallActivity;

/**
 * Fires when CallActivity's alarm is due and opens the call screen picked there, by the same
 * table as its start button: voice (callType 2) or else video, on WhatsApp (1), Facebook (2) or
 * the system screen (3, whose video is the Facebook one).
 */
public class AppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean voice = CallActivity.callType == 2;
        Class<?> screen;
        if (CallActivity.callPlatform == 1) {
            screen = voice ? WAVoiceCallActivity.class : WAVideoCallActivity.class;
        } else if (CallActivity.callPlatform == 2) {
            screen = voice ? FBVoiceCallActivity.class : FBVideoCallActivity.class;
        } else if (CallActivity.callPlatform == 3) {
            screen = voice ? SystemCallActivity.class : FBVideoCallActivity.class;
        } else {
            return;
        }
        Intent call = new Intent(context, screen);
        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(call);
    }
}
