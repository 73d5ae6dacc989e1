/*
 * Exercises MainActivity through its menu buttons, its daily alarm, the notification that alarm
 * posts and its exit dialog. Each button must open its own screen, and four of them first ask for
 * two permissions when camera and storage are missing. The first start must schedule one daily
 * alarm. That alarm must post a notification opening Splash only while the stored weekly flag is
 * on, and back must show an exit dialog. open() always reports overlay drawing as allowed and
 * grants camera and storage only when asked, so each test varies just the grants it cares about.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import prefs.NotificationStore;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private MainActivity open(boolean granted) {
        ShadowSettings.setCanDrawOverlays(true);
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static String started(MainActivity a) {
        // Reads and consumes the next queued start, so each loop pass below sees only the start
        // its own click caused.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreensWithNoAd() {
        MainActivity main = open(true);
        // Pairs of view id and expected activity class, kept as Object so one table holds both;
        // the loop casts them back.
        Object[][] targets = {{R.id.emf, EMFDetectorActivity.class}, {R.id.detector, Ghost_type.class},
                {R.id.setting, CallActivity.class}, {R.id.horror_camera, ScaryTonesActivity.class},
                {R.id.scary_stories, ScaryStroriesCatagoryActivity.class}, {R.id.scary_music, ScaryMusicActivity.class},
                {R.id.wallpapers, ShowWallpaperActivity.class}, {R.id.settings, SettingsActivity.class}};
        for (Object[] t : targets) {
            main.findViewById((Integer) t[0]).performClick();
            assertEquals(((Class<?>) t[1]).getName(), started(main));
        }
    }

    @Test
    public void withoutPermissionsButtonAsksAndGrantedResultOpensItsScreen() {
        MainActivity main = open(false);
        Object[][] targets = {{R.id.wallpapers, ShowWallpaperActivity.class}, {R.id.horror_camera, ScaryTonesActivity.class},
                {R.id.setting, CallActivity.class}, {R.id.detector, Ghost_type.class}};
        for (Object[] t : targets) {
            main.findViewById((Integer) t[0]).performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            // Camera and storage are asked for in one request; answering {0, 0} grants both
            // entries, and the activity then opens the screen the button was for.
            assertEquals(2, asked.requestedPermissions.length);
            // Clears the start queued by the request so started() reads the screen opened by the
            // result.
            shadowOf(main).clearNextStartedActivities();
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
            assertEquals(((Class<?>) t[1]).getName(), started(main));
        }
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void firstStartSchedulesTheDailyAlarmOnce() {
        open(true);
        ShadowAlarmManager.ScheduledAlarm first = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, first.getIntervalMs());
        // A second open must leave the first scheduled alarm in place: the same object is still
        // next, not a replacement.
        open(true);
        assertSame(first, alarms().peekNextScheduledAlarm());
    }

    private ShadowNotificationManager alarmFires(boolean on) {
        open(true);
        // commit() writes the flag synchronously, so it is stored before the alarm fires;
        // fireAlarm delivers the alarm's intent and idling runs what that posts on the main
        // thread.
        new NotificationStore(app).editor.putBoolean("weekly_notification_state", on).commit();
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void notificationPostedWhileOnOpensTheApp() {
        ShadowNotificationManager posted = alarmFires(true);
        assertEquals(1, posted.size());
        // The posted notification's content intent targets Splash.
        assertEquals(Splash.class.getName(), shadowOf(posted.getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noNotificationWhileOff() {
        assertEquals(0, alarmFires(false).size());
    }

    private Dialog back(MainActivity main) {
        main.onBackPressed();
        // Idling lets the dialog that back creates be shown before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogButtons() {
        MainActivity main = open(true);
        Dialog dialog = back(main);
        dialog.findViewById(R.id.noSelected).performClick();
        // The no button closes the dialog and leaves the activity running.
        assertFalse(dialog.isShowing() || main.isFinishing());

        dialog = back(main);
        dialog.findViewById(R.id.yesSelected).performClick();
        assertFalse(dialog.isShowing());
        // The yes button opens a market details URI built from this app's package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        dialog = back(main);
        dialog.findViewById(R.id.exitApp).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
