package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    private static ApplyWallpaperActivity apply(int pos) {
        Intent intent = new Intent().putExtra("pos", pos);
        return Robolectric.buildActivity(ApplyWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void thirdTileOpensApplyScreenWithWall5() {
        ShowWallpaperActivity grid = Robolectric.setupActivity(ShowWallpaperActivity.class);
        RecyclerView list = grid.findViewById(R.id.wallpaper_list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ApplyWallpaperActivity.class.getName(), next.getComponent().getClassName());
        ApplyWallpaperActivity applyScreen = Robolectric.buildActivity(ApplyWallpaperActivity.class, next).setup().get();
        assertEquals(R.drawable.iv_wall_5, shadowOf(applyScreen.binding.wallpaperImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeButtonSetsWallpaper() {
        ApplyWallpaperActivity activity = apply(2);
        activity.binding.homeScreenButton.performClick();
        assertTrue(WallpaperManager.getInstance(activity.getApplicationContext())
                .hasResourceWallpaper(R.drawable.iv_wall_5));
    }

    /** Stands in for the device's MediaStore, which takes "image/jpg" (Robolectric's fake does not). */
    private static final class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "7"); }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void lockButtonWritesJpeg() {
        ApplyWallpaperActivity activity = apply(0);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), out);

        activity.binding.lockScreenButton.performClick();

        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertTrue(insert.getContentValues().getAsString("_display_name").endsWith(".jpg"));
        byte[] bytes = out.toByteArray();
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(bytes, 2));
    }

    @Test
    public void screenButtonHidesAndShowsPanels() {
        ApplyWallpaperActivity activity = apply(0);
        activity.binding.screenButton.performClick();
        assertEquals(View.INVISIBLE, activity.binding.primaryLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.secondaryLayout.getVisibility());
        activity.binding.screenButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.primaryLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.secondaryLayout.getVisibility());
    }

    @Test
    public void backLeavesWallpaperGrid() {
        ShowWallpaperActivity grid = Robolectric.setupActivity(ShowWallpaperActivity.class);
        grid.binding.backButton.performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void backLeavesApplyScreen() {
        ApplyWallpaperActivity activity = apply(0);
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
