/*
 * Tests the ghost camera screen Ghost_type and the Detector_type screen that opens it, with three
 * shadows registered for the whole class. The GPUImageView shadow answers capture with a small
 * frame at once, the ActivityManager shadow reports OpenGL ES 2.0, and the media scanner shadow
 * calls back for each path synchronously. Before each test two cameras are registered, id 0 facing
 * back and id 1 facing front, and openCamera() builds the screen and idles the looper so posted
 * setup work has run. The tests cover the timed ghost reveal, the two reveal tasks, camera
 * switching, the filter chooser, saving a capture and permission gating in the detector.
 */
package jp.co.cyberagent.android.gpuimage.sample.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;


import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Detector_type;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GhostCameraTest.ShadowCapturingGpuImageView.class, GhostCameraTest.ShadowGles2ActivityManager.class,
        GhostCameraTest.ShadowScanningMediaScanner.class})
public class GhostCameraTest {

    /** GPUImage's GL thread never draws under Robolectric, so its capture would wait forever: it answers with a frame at once. */
    @Implements(GPUImageView.class)
    public static class ShadowCapturingGpuImageView extends ShadowViewGroup {
        @Implementation
        protected Bitmap capture() {
            // The content does not matter: the capture test only checks that a JPEG file is
            // written and reported.
            return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        }
    }

    /** The system's media scanner, which Robolectric lacks: it reports each file scanned. */
    @Implements(MediaScannerConnection.class)
    public static class ShadowScanningMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Runs the callback on the calling thread, once per path with a file URI; a null
            // callback would throw here.
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    /** A device with OpenGL ES 2.0, which GPUImage requires. */
    @Implements(ActivityManager.class)
    public static class ShadowGles2ActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected ConfigurationInfo getDeviceConfigurationInfo() {
            ConfigurationInfo info = new ConfigurationInfo();
            // 0x20000 holds major version 2 in the upper 16 bits and minor version 0 in the lower
            // 16.
            info.reqGlEsVersion = 0x20000;
            return info;
        }
    }

    @Before
    public void twoCameras() {
        // Clears any registered cameras so every test starts from exactly these two;
        // hidesTheSwitchWithOneCamera clears again to keep only one.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        // The back camera is mounted at 90 degrees, the front at 270.
        info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static Ghost_type openCamera() {
        Ghost_type activity = Robolectric.buildActivity(Ghost_type.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsAGhostAfterItsDelay() {
        Ghost_type activity = openCamera();
        // At 4000 ms neither ghost is showing yet while the title animation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.GONE, activity.getGhostTypeView().getVisibility());
        assertEquals(View.VISIBLE, activity.getTitleAnimation().getVisibility());

        assertEquals(View.GONE, activity.getGhostTypeView2().getVisibility());

        // At 6000 ms in total exactly one ghost view is visible, either one but not both, as the
        // XOR checks, and the title animation is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.getGhostTypeView().getVisibility() == View.VISIBLE
                ^ activity.getGhostTypeView2().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getTitleAnimation().getVisibility());
    }

    @Test
    public void eachRevealShowsItsOwnGhost() {
        Ghost_type one = openCamera();
        // Runs the reveal task directly, skipping its delay; each task gets a fresh activity so
        // the other ghost view is still gone.
        new FirstGhostReveal(one).run();
        assertEquals(View.VISIBLE, one.getGhostTypeView().getVisibility());
        assertEquals(View.GONE, one.getGhostTypeView2().getVisibility());
        assertEquals(R.drawable.ghost_camera_ghost_one, shadowOf(one.getGhostTypeView().getDrawable()).getCreatedFromResId());

        Ghost_type two = openCamera();
        new SecondGhostReveal(two).run();
        assertEquals(View.VISIBLE, two.getGhostTypeView2().getVisibility());
        assertEquals(View.GONE, two.getGhostTypeView().getVisibility());
        assertEquals(R.drawable.ghost_camera_ghost_two, shadowOf(two.getGhostTypeView2().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchesBetweenTheTwoCameras() {
        Ghost_type activity = openCamera();
        // The back camera, id 0, opens first; each click then toggles to the other id.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        View switchButton = activity.findViewById(R.id.img_switch_camera);
        assertEquals(View.VISIBLE, switchButton.getVisibility());

        switchButton.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        switchButton.performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void hidesTheSwitchWithOneCamera() {
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        Ghost_type activity = openCamera();
        assertEquals(View.GONE, activity.findViewById(R.id.img_switch_camera).getVisibility());
    }

    @Test
    public void appliesTheChosenFilter() {
        Ghost_type activity = openCamera();
        // Sobel edge detection is the starting filter; choosing item 1 in the chooser dialog swaps
        // in grayscale.
        assertTrue(activity.getGpuImageView().getFilter() instanceof GPUImageSobelEdgeDetectionFilter);

        activity.findViewById(R.id.button_choose_filter).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        assertTrue(activity.getGpuImageView().getFilter() instanceof GPUImageGrayscaleFilter);
    }

    @Test
    public void savesACaptureAndReportsIt() throws Exception {
        Ghost_type activity = openCamera();
        activity.findViewById(R.id.button_capture).performClick();
        // The capture is saved and reported only after real time passes, so the loop sleeps 50 ms
        // and idles the main looper until a toast exists or 10 s pass.
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.getTextOfLatestToast() == null
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast names the file relative to the public Pictures folder: cutting " saved" from
        // "GPUImage/123.jpg saved" leaves "GPUImage/123.jpg".
        assertTrue(toast, toast.matches("GPUImage/\\d+\\.jpg saved"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                toast.substring(0, toast.length() - " saved".length()));
        byte[] start = Arrays.copyOf(Files.readAllBytes(saved.toPath()), 2);
        // FF D8 marks the start of a JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, start);
    }

    @Test
    public void detectorOpensTheCameraWhenGranted() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        Detector_type detector = Robolectric.buildActivity(Detector_type.class).setup().get();
        // With both grants in place the male detector button opens the camera screen directly.
        detector.findViewById(R.id.male_detector).performClick();
        Intent started = shadowOf(detector).getNextStartedActivity();
        assertEquals(Ghost_type.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void detectorAsksForCameraAndStorageWhenNotGranted() {
        Detector_type detector = Robolectric.buildActivity(Detector_type.class).setup().get();
        detector.findViewById(R.id.female_detector).performClick();
        // Robolectric records the permission request as a started intent with this action; nothing
        // else is started after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detector).getNextStartedActivity().getAction());
        assertNull(shadowOf(detector).getNextStartedActivity());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(detector).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // The request uses code 1 and asks for camera then storage, in that order.
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);
    }
}
