/*
 * Shows one of nine bundled wallpaper drawables, chosen by the "pos" intent extra, and wires the
 * screen's buttons to listener objects. It inflates the data-binding layout, keeps the binding and
 * a WallpaperManager in fields, and then shows the image. WallpaperClickListener gets this
 * activity and the same position, with 0 for homeScreenButton and 1 for lockScreenButton.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import app.ui.ActionClickListener;
import app.ui.ScreenClickListener;
import app.ui.WallpaperClickListener;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import databinding.ActionPanel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyWallpaperActivity extends AppCompatActivity {
    public ActionPanel binding;
    /**
     * Positions map to drawables in this list order, which does not follow the file names:
     * position 2 shows iv_wall_5 and position 3 shows iv_wall_3. Valid positions are 0 to 8.
     */
    public ArrayList<Integer> wallpaperArray = CollectionsKt.arrayListOf(new Integer[]{R.drawable.iv_wall_1, R.drawable.iv_wall_2, R.drawable.iv_wall_5, R.drawable.iv_wall_3, R.drawable.iv_wall_6, R.drawable.iv_wall_4, R.drawable.iv_wall_7, R.drawable.iv_wall_8, R.drawable.iv_wall_9});
    public WallpaperManager wallpaperManager;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent and not attached, and its root becomes the content
        // view on the next lines.
        ActionPanel actionPanel = (ActionPanel) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_apply_wallpaper, null, false, null);
        Intrinsics.checkNotNullExpressionValue(actionPanel, "inflate(layoutInflater)");
        this.binding = actionPanel;
        setContentView(actionPanel.getRoot());
        // With no "pos" extra the first wallpaper is shown. A value outside 0 to 8 makes the get
        // below throw IndexOutOfBoundsException.
        int position = getIntent().getIntExtra("pos", 0);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(wallpaperManager, "getInstance(applicationContext)");
        this.wallpaperManager = wallpaperManager;
        actionPanel.wallpaperImage.setImageResource(this.wallpaperArray.get(position));
        actionPanel.screenButton.setOnClickListener(new ScreenClickListener(actionPanel));
        actionPanel.homeScreenButton.setOnClickListener(new WallpaperClickListener(this, position, 0));
        actionPanel.lockScreenButton.setOnClickListener(new WallpaperClickListener(this, position, 1));
        actionPanel.backButton.setOnClickListener(new ActionClickListener(this));
    }
}
