/*
 * Dispatches clicks for five screens through one listener class. Each constructor stores its
 * target with a kind number, and onClick switches on that kind and casts the target back to the
 * matching type. Kind 0 goes back from the wallpaper screen, 1 dismisses a dialog, 2 opens the
 * privacy page in a viewer app, 3 runs the storage-permission step, and 4 saves the filtered
 * camera image.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import capture.SaveImageParams;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ApplyWallpaperActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.PrivacyActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Splash_permission;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, so it always matches the runtime type of target, and the casts
     * in onClick rely on that pairing.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Kind 4 is handled by default, so any kind other than 0 to 3 is treated as a
        // Ghost_type target.
        switch (this.kind) {
            case 0:
                ApplyWallpaperActivity wallpaperActivity = (ApplyWallpaperActivity) this.target;
                // Routes through the back dispatcher, so any registered back callbacks run before
                // the default back behavior.
                wallpaperActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                break;
            case 2:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                try {
                    privacyActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                Splash_permission permissionActivity = (Splash_permission) this.target;
                // With write access already granted, the flow goes on to the privacy screen and
                // closes this one.
                if (permissionActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    permissionActivity.startActivity(new Intent(permissionActivity, PrivacyActivity.class));
                    permissionActivity.finish();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Asks for both storage permissions. The answer arrives later in the
                    // activity's permission-result callback under request code 786, and this
                    // screen stays open meanwhile.
                    permissionActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 786);
                    break;
                }
                break;
            default:
                Ghost_type cameraActivity = (Ghost_type) this.target;
                // The current time in milliseconds names the file, so a click at 1700 ms saves
                // 1700.jpg, and two clicks in the same millisecond get the same name.
                String fileName = System.currentTimeMillis() + ".jpg";
                cameraActivity.getGpuImageView().saveToPictures("GPUImage", fileName, new SaveImageParams(cameraActivity, "GPUImage", fileName));
                break;
        }
    }

    public ActionClickListener(Dialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public ActionClickListener(ApplyWallpaperActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ActionClickListener(PrivacyActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ActionClickListener(Splash_permission activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ActionClickListener(Ghost_type activity) {
        this.kind = 4;
        this.target = activity;
    }
}
