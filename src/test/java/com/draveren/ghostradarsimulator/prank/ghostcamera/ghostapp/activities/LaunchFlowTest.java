/*
 * Drives the launch screens under Robolectric and checks which activity each step starts. Splash
 * fills a progress bar and then offers a button to PrivacyActivity. PrivacyActivity shows its
 * start button only once the checkbox is ticked, and that button leads to Splash_permission or
 * MainActivity depending on the storage grant. Splash_permission requests storage and moves on to
 * PrivacyActivity once storage is granted. started() reads the next queued start, and
 * grantStorage() is called before an activity is built so the grant is already in place for the
 * screen under test.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.globalclass.GlobalClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Takes the next start off the shadow's queue, so two calls read two different starts; with
     * nothing queued the chain throws a NullPointerException.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    @Test
    public void splashBarFillsFromTimerThenButtonOpensPrivacy() throws InterruptedException {
        // Set explicitly so the test does not rely on an earlier value; the next assertion shows
        // that creating Splash clears it.
        GlobalClass.showSplash = true;
        Splash splash = Robolectric.setupActivity(Splash.class);
        assertFalse(GlobalClass.showSplash);
        assertEquals(View.GONE, splash.nextButton.getVisibility());
        // The bar advances in real time rather than on the paused looper clock, so the loop sleeps
        // 100 ms and then idles the main looper to run what was posted, until the button shows or
        // 20 s pass; on timeout the assertions below report the failure.
        for (long end = System.currentTimeMillis() + 20000;
             splash.nextButton.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        splash.nextButton.performClick();
        assertEquals(PrivacyActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void untickedBoxShowsNoStart() {
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        View start = privacy.findViewById(R.id.startButton);
        assertEquals(View.GONE, start.getVisibility());
        ((CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void startWithoutStorageOpensPermissionScreenAndLaterLaunchSkipsPrivacy() {
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        ((CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        privacy.findViewById(R.id.startButton).performClick();
        assertEquals(Splash_permission.class.getName(), started(privacy));
        assertTrue(privacy.isFinishing());
        // A second, fresh PrivacyActivity goes straight to MainActivity, so accepting on the first
        // one was remembered beyond that instance.
        PrivacyActivity again = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals(MainActivity.class.getName(), started(again));
    }

    @Test
    public void startWithStorageOpensMain() {
        grantStorage();
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        ((CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        privacy.findViewById(R.id.startButton).performClick();
        assertEquals(MainActivity.class.getName(), started(privacy));
    }

    @Test
    public void permissionScreenAsksThenGrantedResultOpensPrivacy() {
        Splash_permission screen = Robolectric.setupActivity(Splash_permission.class);
        // Back is pressed first; the later isFinishing check shows it did not close the screen.
        screen.onBackPressed();
        screen.findViewById(R.id.button).performClick();
        assertEquals(786, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The permission request itself queues a start, so it is cleared to let started() see only
        // what the granted result opens.
        shadowOf(screen).clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED and must leave the screen open; the 0 passed on
        // the next call is PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(786, new String[]{STORAGE}, new int[]{-1});
        assertFalse(screen.isFinishing());
        screen.onRequestPermissionsResult(786, new String[]{STORAGE}, new int[]{0});
        assertTrue(screen.isFinishing());
        assertEquals(PrivacyActivity.class.getName(), started(screen));
    }

    @Test
    public void permissionScreenWithStorageGrantedGoesOn() {
        grantStorage();
        Splash_permission screen = Robolectric.setupActivity(Splash_permission.class);
        screen.findViewById(R.id.button).performClick();
        assertEquals(PrivacyActivity.class.getName(), started(screen));
    }
}
