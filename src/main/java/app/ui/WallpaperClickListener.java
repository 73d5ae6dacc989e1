/*
 * Handles three kinds of click, each bound to a list position. Kind 0 sets the wallpaper at that
 * position of the activity's wallpaperArray as the device wallpaper, kind 1 saves it as a JPEG in
 * the shared Pictures folder, and any other kind passes the adapter's clockList item at that
 * position to its onItemClick callback. Any throwable is rethrown unchanged through sneakyThrow,
 * so checked stream exceptions leave onClick without a throws clause.
 */
package app.ui;

import adapters.ClockGridAdapter;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ApplyWallpaperActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Index into wallpaperArray for kinds 0 and 1, and into the adapter's clockList for the rest.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        try {
            ApplyWallpaperActivity activity;
            ClockGridAdapter clockGridAdapter;
            switch (this.kind) {
                case 0:
                    activity = (ApplyWallpaperActivity) this.target;
                    try {
                        WallpaperManager wallpaperManager = activity.wallpaperManager;
                        // A null manager reaches the else branch, whose helper throws, and the
                        // catch below prints that like any other failure, so no toast appears.
                        if (wallpaperManager != null) {
                            Object obj = activity.wallpaperArray.get(position);
                            Intrinsics.checkNotNullExpressionValue(obj, "wallpaperArray[position]");
                            wallpaperManager.setResource(((Number) obj).intValue());
                            Toast makeText = Toast.makeText(activity, "Wallpaper Updated!", Toast.LENGTH_SHORT);
                            makeText.setGravity(Gravity.BOTTOM, 0, 0);
                            makeText.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("wallpaperManager");
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    activity = (ApplyWallpaperActivity) this.target;
                    Resources resources = activity.getResources();
                    Object obj2 = activity.wallpaperArray.get(position);
                    Intrinsics.checkNotNullExpressionValue(obj2, "wallpaperArray[position]");
                    Bitmap decodeResource = BitmapFactory.decodeResource(resources, ((Number) obj2).intValue());
                    // Appends the current time in milliseconds to the fixed prefix, so each save
                    // normally gets a new file name.
                    String name = "WednesdayAdam" + System.currentTimeMillis();
                    OutputStream outputStream;
                    // From Android Q the image goes through MediaStore with a relative path under
                    // Pictures; older releases write the file straight into the public Pictures
                    // directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver contentResolver = activity.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", name + ".jpg");
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A null URI from insert throws NullPointerException here, which the outer
                        // catch rethrows.
                        Objects.requireNonNull(insert);
                        outputStream = contentResolver.openOutputStream(insert);
                    } else {
                        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                        outputStream = new FileOutputStream(new File(file, name + ".jpg"));
                    }
                    decodeResource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    Objects.requireNonNull(outputStream);
                    // If compress or close throws, the outer catch rethrows it and the success
                    // toast is skipped.
                    outputStream.close();
                    Toast makeText2 = Toast.makeText(activity, "Wallpaper Downloaded!", Toast.LENGTH_SHORT);
                    makeText2.setGravity(Gravity.BOTTOM, 0, 0);
                    makeText2.show();
                    break;
                default:
                    clockGridAdapter = (ClockGridAdapter) this.target;
                    Intrinsics.checkNotNullParameter(clockGridAdapter, "this$0");
                    kotlin.jvm.functions.Function2 onItemClick = clockGridAdapter.onItemClick;
                    Object obj3 = clockGridAdapter.clockList.get(position);
                    Intrinsics.checkNotNullExpressionValue(obj3, "clockList[position]");
                    onItemClick.invoke(obj3, position);
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * kind should be 0 or 1; any other value reaches the default branch, whose cast to
     * ClockGridAdapter fails with ClassCastException.
     */
    public WallpaperClickListener(ApplyWallpaperActivity activity, int position, int kind) {
        this.kind = kind;
        this.target = activity;
        this.position = position;
    }

    public WallpaperClickListener(ClockGridAdapter adapter, int position) {
        // Fixed at 2, so clicks take the default branch, the only one that treats target as an
        // adapter.
        this.kind = 2;
        this.target = adapter;
        this.position = position;
    }

    // Rethrows checked stream exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
