/*
 * Kotlin two-argument function object that opens the apply screen for a wallpaper chosen on the
 * wallpaper screen, and always returns Unit.
 */
package app.ui;

import android.content.Intent;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ApplyWallpaperActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ShowWallpaperActivity;

import java.util.Objects;

/**
 * Only invoke's second argument is used. It becomes the "pos" extra for ApplyWallpaperActivity.
 */
public final class WallpaperPickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ShowWallpaperActivity activity;

    public WallpaperPickHandler(ShowWallpaperActivity showWallpaperActivity) {
        // Passing 2 to the Lambda base records the function's arity.
        super(2);
        this.activity = showWallpaperActivity;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        int intValue = ((Number) obj2).intValue();
        // Any exception while building or starting the intent is caught and Unit is still
        // returned, so a failed launch leaves the user on the current screen.
        try {
            ShowWallpaperActivity showWallpaperActivity = this.activity;
            Objects.requireNonNull(showWallpaperActivity);
            Intent intent = new Intent(showWallpaperActivity, ApplyWallpaperActivity.class);
            // Example: a pick at index 3 sends pos 3.
            intent.putExtra("pos", intValue);
            showWallpaperActivity.startActivity(intent);
            return kotlin.Unit.INSTANCE;
        } catch (Exception e) {
            e.getMessage();
            return kotlin.Unit.INSTANCE;
        }
    }
}
