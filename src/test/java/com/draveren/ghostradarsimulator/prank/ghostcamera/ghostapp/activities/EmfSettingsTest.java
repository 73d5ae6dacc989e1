/*
 * Tests the EMF meter and its settings screen under Robolectric; the two screens share values
 * through the "EMFDetector" and "Notification" shared preferences. openMeter adds a magnetometer
 * before the screen starts and keeps the controller and sensor shadow in fields. field uses those
 * fields to feed readings, and tests use the controller to pause and resume the screen. The tests
 * check that saved units and ranges reach the meter and how readings show on the dial and labels.
 * They also cover the power, screen-lock, settings and back buttons, the beep, and the dialog
 * shown without a sensor.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.github.anastr.speedviewlib.DeluxeSpeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import sound.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class EmfSettingsTest {
    private Sensor sensor;
    private ShadowSensorManager sensors;

    private ActivityController<EMFDetectorActivity> c;

    /** Opens the meter on a device with a magnetometer. */
    private EMFDetectorActivity openMeter() {
        // Runs only create first, so the sensor can be added before start and resume, when the
        // screen registers its listener.
        c = Robolectric.buildActivity(EMFDetectorActivity.class).create();
        sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors = shadowOf((SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(sensor);
        return c.start().resume().visible().get();
    }

    /**
     * Sends one reading to every registered listener. The meter shows the vector's length, so 30,
     * 40, 0 reads as 50.
     */
    private void field(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    private static String text(EMFDetectorActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void savedGaussAndRangeReachTheMeter() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Selects Gauss and a range of 300, then saves, which is expected to close the settings
        // screen.
        settings.findViewById(R.id.gauss).performClick();
        ((SeekBar) settings.findViewById(R.id.range_seekbar)).setProgress(300);
        settings.findViewById(R.id.save).performClick();
        assertTrue(settings.isFinishing());

        EMFDetectorActivity emf = openMeter();
        assertEquals("Gauss", text(emf, R.id.unit_textview));
        // The range saved from seekbar progress 300 becomes the dial's maximum.
        assertEquals(300f, ((DeluxeSpeedView) emf.findViewById(R.id.speedView)).getMaxSpeed(), 0f);
        emf.findViewById(R.id.power_button).performClick();
        field(30, 40, 0);
        // 50 µT reads as 0.5 because one gauss is 100 µT.
        assertEquals("0.5", text(emf, R.id.field_textview));
    }

    @Test
    public void readingShowsMicroTesla() {
        EMFDetectorActivity emf = openMeter();
        emf.findViewById(R.id.power_button).performClick();
        field(30, 40, 0);
        assertEquals("\u00B5T", text(emf, R.id.unit_textview));
        assertEquals("50", text(emf, R.id.field_textview));
        // After a single reading, the max and min both equal it.
        assertEquals("50", text(emf, R.id.max_textview));
        assertEquals("50", text(emf, R.id.min_textview));
        assertEquals("3.7699", text(emf, R.id.x_textview));
        assertEquals(50f, emf.speedView.getSpeed(), 0f);
    }

    @Test
    public void powerOffIgnoresReadings() {
        EMFDetectorActivity emf = openMeter();
        emf.findViewById(R.id.power_button).performClick();
        field(30, 40, 0);
        emf.findViewById(R.id.power_button).performClick();
        // Turning power off drops the dial to 0.
        assertEquals(0f, emf.speedView.getSpeed(), 0f);
        field(60, 80, 0);
        // A reading of 100 while off changes neither the label, still at 50, nor the dial.
        assertEquals("50", text(emf, R.id.field_textview));
        assertEquals(0f, emf.speedView.getSpeed(), 0f);
    }

    @Test
    public void leavingStopsTheSensorAndTheBeepAndReturningListensAgain() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo(1000, 0));
        EMFDetectorActivity emf = openMeter();
        emf.findViewById(R.id.power_button).performClick();
        field(60, 80, 0); // 100 of the range 150 lies in the beep's band
        assertTrue(SoundPlayer.isPlaying());
        c.pause().stop();
        // Stopping the screen must unregister its listener and silence the beep; the resume below
        // registers it again.
        assertFalse(sensors.hasListener(emf));
        assertFalse(SoundPlayer.isPlaying());
        c.start().resume();
        assertTrue(sensors.hasListener(emf));
        field(60, 80, 0);
        assertTrue(SoundPlayer.isPlaying());
    }

    @Test
    public void screenLockTogglesKeepScreenOn() {
        EMFDetectorActivity emf = openMeter();
        emf.findViewById(R.id.screen_lock).performClick();
        // FLAG_KEEP_SCREEN_ON is a single bit, so it is checked by masking the window flags.
        assertTrue((emf.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        emf.findViewById(R.id.screen_lock).performClick();
        assertFalse((emf.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void settingsButtonOpensSettings() {
        EMFDetectorActivity emf = openMeter();
        emf.findViewById(R.id.settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(emf).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesMeter() {
        EMFDetectorActivity emf = openMeter();
        emf.findViewById(R.id.back).performClick();
        assertTrue(emf.isFinishing());
    }

    @Test
    public void noMagnetometerShowsClosingDialog() {
        // No sensor is added here, so setup finds none and shows the dialog.
        EMFDetectorActivity emf = Robolectric.setupActivity(EMFDetectorActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your device do not support EMF Sensor.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's handling, which is expected to finish the meter.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(emf.isFinishing());
    }

    @Test
    public void resetStoresDefaults() {
        // Stores non-default values first so the reset has something to overwrite.
        prefs("EMFDetector").edit().putInt("range", 300).putString("unit", "guass").commit();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.reset).performClick();
        assertEquals(150, prefs("EMFDetector").getInt("range", 0));
        assertEquals("tesla", prefs("EMFDetector").getString("unit", null));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void switchesStoreTheirKeys() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.notification_switch).performClick();
        settings.findViewById(R.id.music_switch).performClick();
        // Reading with a default of true means a false result proves each switch wrote its key.
        assertFalse(prefs("Notification").getBoolean("weekly_notification_state", true));
        assertFalse(prefs("Notification").getBoolean("weekly_Notification_state_check", true));
        assertFalse(prefs("EMFDetector").getBoolean("music", true));
    }
}
