/*
 * Drives the call screens end to end under Robolectric. Calls are set up by clicking radio buttons
 * and the start button on CallActivity. With no delay the chosen screen starts at once; otherwise
 * an RTC_WAKEUP alarm is set, and firing it opens the screen. Each call screen is then checked for
 * ringtone, answering, the call timer, video and camera, and each way of ending. The helpers share
 * the main looper and the virtual clock: tick advances one second and runs queued tasks, and
 * player reads each screen's own MediaPlayer field because the field names differ.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import call.CallEndActivity;
import chat.MessageActivity;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    @Before
    public void knowTheCallSounds() {
        // Registers each call sound's resource URI with the shadow player as 1000 ms of media that
        // prepares with no delay, so the screens can use them as data sources.
        String app = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        for (int sound : new int[]{R.raw.fb_tunes, R.raw.audio}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app + sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static CallActivity pick(int type, int platform, int delay) {
        CallActivity setup = open(CallActivity.class);
        // Clicks the call type, the platform, the delay and then the start button, in that order.
        for (int id : new int[]{type, platform, delay, R.id.btnStartCall}) {
            setup.findViewById(id).performClick();
        }
        return setup;
    }

    private static Class<?> nextScreen() throws ClassNotFoundException {
        // Takes the next recorded started intent for the application, so screens started from
        // receivers are seen as well as those started from activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    private static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // performClick returns false when the view has no click listener; only in that case is a
        // touch-down sent instead.
        if (!view.performClick()) { // the WhatsApp screens answer on touch
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
    }

    @Test
    public void eachPickWithDelayOneOpensItsScreenAtOnce() throws Exception {
        // Each row holds the type, the platform and the expected screen. rdduo voice leads to
        // SystemCallActivity, but rdduo video leads to FBVideoCallActivity.
        Object[][] table = {
                {R.id.rd_voic, R.id.rdwa, WAVoiceCallActivity.class}, {R.id.rd_vid, R.id.rdwa, WAVideoCallActivity.class},
                {R.id.rd_voic, R.id.rdfb, FBVoiceCallActivity.class}, {R.id.rd_vid, R.id.rdfb, FBVideoCallActivity.class},
                {R.id.rd_voic, R.id.rdduo, SystemCallActivity.class}, {R.id.rd_vid, R.id.rdduo, FBVideoCallActivity.class}};
        for (Object[] row : table) {
            pick((Integer) row[0], (Integer) row[1], R.id.rd1);
            assertEquals(row[2], nextScreen());
        }
    }

    @Test
    public void delayedPicksSetAlarmAndReceiverOpensEachPickedScreen() throws Exception {
        // Picking rd10 is expected to close the setup screen and show a toast instead of starting
        // the call.
        CallActivity setup = pick(R.id.rd_voic, R.id.rdduo, R.id.rd10);
        assertTrue(setup.isFinishing());
        assertEquals("Wait for 10 seconds", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager alarms = shadowOf(setup.getSystemService(AlarmManager.class));
        var alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The trigger should fall about 10 000 ms from now, with 2 000 ms of slack for time spent
        // in setup.
        assertEquals(10_000, alarm.getTriggerAtMs() - System.currentTimeMillis(), 2_000);

        // Firing the alarm and idling the looper runs its receiver, which is expected to start the
        // picked call screen.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SystemCallActivity.class, nextScreen());

        pick(R.id.rd_vid, R.id.rdwa, R.id.rd30); // a set-up screen opened again
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WAVideoCallActivity.class, nextScreen());
    }

    @Test
    public void answeringWhatsAppVoiceRunsTheTimerAndEndingStopsTheAudio() {
        answerTickEnd(WAVoiceCallActivity.class, R.id.txtcall, R.id.layclose);
    }

    @Test
    public void answeringFacebookVoiceRunsTheTimerAndEndingStopsTheAudio() {
        answerTickEnd(FBVoiceCallActivity.class, R.id.txtwaktu, R.id.laytolak2);
    }

    @Test
    public void answeringSystemCallRunsTheTimerAndEndingStopsTheAudio() {
        answerTickEnd(SystemCallActivity.class, R.id.txtcall, R.id.layclose);
    }

    private static void answerTickEnd(Class<? extends Activity> screen, int timerId, int endId) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity call = controller.get();
        MediaPlayer ring = player(call);
        assertEquals(State.STARTED, shadowOf(ring).getState());
        tap(call, R.id.layterima);
        // Answering ends the ringtone player and starts a second, looping player for the call
        // audio.
        assertEquals(State.END, shadowOf(ring).getState());
        MediaPlayer audio = player(call);
        assertEquals(State.STARTED, shadowOf(audio).getState());
        assertTrue(audio.isLooping());

        TextView timer = call.findViewById(timerId);
        assertEquals("00:00:01", tick(timer));
        assertEquals("00:00:02", tick(timer));
        // After two ticks the call stands at 2 seconds. The 3722 added here plus the next tick's
        // second make 3725 seconds, which is 1 hour, 2 minutes and 5 seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3722));
        assertEquals("01:02:05", tick(timer));

        call.findViewById(endId).performClick();
        assertTrue(call.isFinishing());
        assertEquals(State.STOPPED, shadowOf(audio).getState());
        controller.pause().stop().destroy(); // what the system does with a finishing screen
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 100 tasks. A timer that keeps posting itself never lets the looper go idle,
        // so the loop stops at the cap and the assert below fails.
        for (int i = 0; i < 100 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        assertTrue("the call timer still runs after the call ended", main.isIdle());
    }

    private static String tick(TextView timer) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Runs up to ten queued tasks so the timer's update for the new second is applied before
        // the text is read.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return timer.getText().toString();
    }

    private static MediaPlayer player(Activity call) {
        // Each screen keeps its player in a differently named field; any screen not listed here is
        // taken to be SystemCallActivity.
        if (call instanceof WAVoiceCallActivity) return ((WAVoiceCallActivity) call).ringtone;
        if (call instanceof WAVideoCallActivity) return ((WAVideoCallActivity) call).ringtone;
        if (call instanceof FBVoiceCallActivity) return ((FBVoiceCallActivity) call).ringtonePlayer;
        if (call instanceof FBVideoCallActivity) return ((FBVideoCallActivity) call).mediaPlayer;
        return ((SystemCallActivity) call).mdmain;
    }

    @Test
    public void answeringVideoCallPlaysTheCallVideoAndShowsTheFrontCamera() {
        // Pins the call video's resource id to a fixed value.
        assertEquals(2131755015, R.raw.dm_video_call);
        for (Class<? extends Activity> screen : java.util.List.of(WAVideoCallActivity.class, FBVideoCallActivity.class)) {
            Activity call = open(screen);
            MediaPlayer ring = player(call);
            tap(call, R.id.layterima);
            // On the video screens, answering leaves the ringtone stopped rather than ended,
            // unlike the voice screens.
            assertEquals(State.STOPPED, shadowOf(ring).getState());
            ShadowVideoView video = shadowOf((VideoView) call.findViewById(R.id.videoView));
            assertEquals("android.resource://" + call.getPackageName() + "/" + R.raw.dm_video_call, video.getVideoURIString());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

            // FBVideoCallActivity shows its camera in surfaceView, and WAVideoCallActivity shows
            // it in surfaceView2.
            View camera = call.findViewById(call instanceof FBVideoCallActivity ? R.id.surfaceView : R.id.surfaceView2);
            assertEquals(View.VISIBLE, camera.getVisibility());
            ((SurfaceHolder.Callback) call).surfaceCreated(((android.view.SurfaceView) camera).getHolder());
            assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void endButtonsAndBackCloseTheScreenWithTheRingtoneStopped() throws Exception {
        // Each row holds the screen, the button id (or 0 for pressing back) and the expected next
        // screen, or null when no next screen is checked.
        Object[][] table = {
                {WAVoiceCallActivity.class, R.id.layclose2, null}, {WAVideoCallActivity.class, R.id.laypesan, null},
                {FBVoiceCallActivity.class, R.id.imgback2, CallEndActivity.class}, {FBVoiceCallActivity.class, R.id.laytolak, null},
                {FBVideoCallActivity.class, R.id.imgback2, MainActivity.class}, {SystemCallActivity.class, R.id.laypesan, MessageActivity.class},
                {WAVoiceCallActivity.class, 0, null}, {SystemCallActivity.class, 0, null}};
        for (Object[] row : table) {
            Activity call = open((Class<? extends Activity>) row[0]);
            MediaPlayer ring = player(call);
            if ((Integer) row[1] == 0) {
                call.onBackPressed();
            } else {
                call.findViewById((Integer) row[1]).performClick();
            }
            assertTrue(call.isFinishing());
            assertEquals(State.STOPPED, shadowOf(ring).getState());
            if (row[2] != null) {
                assertEquals(row[2], nextScreen());
            }
        }
        // The setup screen also closes on back.
        CallActivity setup = open(CallActivity.class);
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
    }
}
