package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import capture.SaveImageParams;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ApplyWallpaperActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.MainActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.PrivacyActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Splash_permission;

import kotlin.jvm.internal.Intrinsics;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

/**
 * One click handler for several screens. The constructor sets kind and target, and onClick casts
 * target by kind, so the two must always match.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        ApplyWallpaperActivity x;
        PrivacyActivity x2;
        Splash_permission x3;
        // Kind 4 is handled by default, so any kind other than 0 to 3 is treated as a
        // CameraActivity target.
        switch (this.kind) {
            case 0:
                x = (ApplyWallpaperActivity) this.target;
                int i10 = ApplyWallpaperActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(x, "this$0");
                x.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                dialog = (Dialog) this.target;
                int i11 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 2:
                x2 = (PrivacyActivity) this.target;
                int i12 = PrivacyActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(x2, "this$0");
                try {
                    // A failure to start the viewer, such as no app handling the intent, is
                    // printed and otherwise ignored.
                    x2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                break;
            case 3:
                x3 = (Splash_permission) this.target;
                int i13 = Splash_permission.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(x3, "this$0");
                // With write access already granted, the flow goes on to the privacy screen and
                // closes this one.
                if (x3.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    x3.startActivity(new Intent(x3, PrivacyActivity.class));
                    x3.finish();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 786 identifies this request in the permission result callback.
                    x3.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 786);
                    break;
                }
                break;
            default:
                Ghost_type x4 = (Ghost_type) this.target;
                int i14 = Ghost_type.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(x4, "this$0");
                // The file name is the epoch millis plus .jpg, e.g. 1234 gives 1234.jpg, so two
                // saves in the same millisecond get the same name.
                String currentTimeMillis = System.currentTimeMillis() + ".jpg";
                x4.getGpuImageView().saveToPictures("GPUImage", currentTimeMillis, new SaveImageParams(x4, "GPUImage", currentTimeMillis));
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
