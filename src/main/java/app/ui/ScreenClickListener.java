/*
 * Handles clicks for six screens through one class whose constructors set a kind number and a
 * target, with onClick casting the target back according to that kind. It toggles an action
 * panel's two layouts, forwards clicks from the detector and main screens, leaves the privacy
 * screen for the next step, goes back from the wallpaper viewer, and saves the filtered camera
 * image under a time-based name.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import databinding.ActionPanel;

import capture.SaveImageParams;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.EMFDetectorActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.MainActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.PrivacyActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ShowWallpaperActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Splash_permission;

import kotlin.jvm.internal.Intrinsics;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Always set by a constructor together with target, so each case's cast matches the stored
     * object.
     */
    public final int kind;
    public final Object target;

    public ScreenClickListener(EMFDetectorActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ScreenClickListener(MainActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ScreenClickListener(PrivacyActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ScreenClickListener(ShowWallpaperActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ScreenClickListener(Ghost_type activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ScreenClickListener(ActionPanel panel) {
        this.kind = 0;
        this.target = panel;
    }

    @Override
    public final void onClick(View view) {
        // visibility ends up as the visibility given to the secondary layout.
        int visibility = View.INVISIBLE;
        switch (this.kind) {
            case 0:
                ActionPanel panel = (ActionPanel) this.target;
                // Only INVISIBLE counts as hidden. A VISIBLE or GONE primary layout takes the else
                // branch and both layouts end up INVISIBLE; starting from INVISIBLE, both become
                // VISIBLE.
                if (panel.primaryLayout.getVisibility() == View.INVISIBLE) {
                    panel.primaryLayout.setVisibility(View.VISIBLE);
                    visibility = View.VISIBLE;
                } else {
                    panel.primaryLayout.setVisibility(visibility);
                }
                panel.secondaryLayout.setVisibility(visibility);
                break;
            case 1:
                EMFDetectorActivity emfActivity = (EMFDetectorActivity) this.target;
                emfActivity.onBackClicked(view);
                break;
            case 2:
                MainActivity.handleClick((MainActivity) this.target, view);
                break;
            case 3:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                SharedPreferences sharedPreferences = privacyActivity.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                // Stores false under the first-run key before leaving, and apply writes it in the
                // background without blocking the click.
                sharedPreferences.edit().putBoolean("isFirst_mirror", false).apply();
                // Below Android M storage permissions are granted at install, so only M and later
                // check them, sending a user without write access to the permission screen first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (privacyActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        privacyActivity.startActivity(new Intent(privacyActivity, Splash_permission.class));
                    } else {
                        privacyActivity.startActivity(new Intent(privacyActivity, MainActivity.class));
                    }
                } else {
                    privacyActivity.startActivity(new Intent(privacyActivity, MainActivity.class));
                }
                // Finishing removes the privacy screen from the back stack, so back from the next
                // screen does not return here.
                privacyActivity.finish();
                break;
            case 4:
                ShowWallpaperActivity wallpaperActivity = (ShowWallpaperActivity) this.target;
                // Uses the back dispatcher so registered back callbacks get the first chance to
                // handle it.
                wallpaperActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Ghost_type cameraActivity = (Ghost_type) this.target;
                // The time in milliseconds names the file, so 1700 becomes 1700.jpg.
                String fileName = System.currentTimeMillis() + ".jpg";
                cameraActivity.getGpuImageView().saveToPictures("GPUImage", fileName, new SaveImageParams(cameraActivity, "GPUImage", fileName));
                break;
        }
    }
}
