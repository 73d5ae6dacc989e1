package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import databinding.ActionPanel;

import capture.SaveImageParams;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ApplyWallpaperActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.EMFDetectorActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.MainActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.PrivacyActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ShowWallpaperActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Splash_permission;

import kotlin.jvm.internal.Intrinsics;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

/**
 * Shared click handler. Kind is fixed by the constructor and decides both the cast of target and
 * the action. Kind 5 is handled by default.
 */
public final class ScreenClickListener implements View.OnClickListener {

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
        // i10 ends up as the visibility given to the secondary layout.
        int i10 = View.INVISIBLE;
        int i11 = 0;
        ShowWallpaperActivity x;
        EMFDetectorActivity x2;
        PrivacyActivity x3;
        switch (this.kind) {
            case 0:
                ActionPanel x4 = (ActionPanel) this.target;
                int i12 = ApplyWallpaperActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(x4, "$this_apply");
                // Both layouts always end with the same visibility. An invisible primary shows
                // both, and any other state, GONE included, hides both.
                if (x4.primaryLayout.getVisibility() == View.INVISIBLE) {
                    x4.primaryLayout.setVisibility(View.VISIBLE);
                    i10 = View.VISIBLE;
                } else {
                    LinearLayout linearLayout = x4.primaryLayout;
                    linearLayout.setVisibility(i10);
                }
                x4.secondaryLayout.setVisibility(i10);
                break;
            case 1:
                x2 = (EMFDetectorActivity) this.target;
                i11 = EMFDetectorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(x2, "this$0");
                x2.onBackClicked(view);
                break;
            case 2:
                MainActivity.handleClick((MainActivity) this.target, view);
                break;
            case 3:
                x3 = (PrivacyActivity) this.target;
                i10 = PrivacyActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(x3, "this$0");
                SharedPreferences sharedPreferences = x3.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                // The first-run flag is cleared before leaving, whichever screen opens next.
                sharedPreferences.edit().putBoolean("isFirst_mirror", false).apply();
                // Below API 23 the permission check is skipped and the main screen opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (x3.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        x3.startActivity(new Intent(x3, Splash_permission.class));
                    } else {
                        Intent x42 = new Intent(x3, MainActivity.class);
                        x3.startActivity(x42);
                    }
                } else {
                    Intent x43 = new Intent(x3, MainActivity.class);
                    x3.startActivity(x43);
                }
                // This screen finishes after starting the next one on every path, so back does not
                // return here.
                x3.finish();
                break;
            case 4:
                x = (ShowWallpaperActivity) this.target;
                int i13 = ShowWallpaperActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(x, "this$0");
                x.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Ghost_type x5 = (Ghost_type) this.target;
                int i14 = Ghost_type.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(x5, "this$0");
                // The file name is the epoch millis plus .jpg, so saves within the same
                // millisecond collide.
                String currentTimeMillis = System.currentTimeMillis() + ".jpg";
                x5.getGpuImageView().saveToPictures("GPUImage", currentTimeMillis, new SaveImageParams(x5, "GPUImage", currentTimeMillis));
                break;
        }
    }
}
