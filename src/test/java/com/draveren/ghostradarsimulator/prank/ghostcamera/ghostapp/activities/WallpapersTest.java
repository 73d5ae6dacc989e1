/*
 * Tests the wallpaper grid and the apply screen. A grid tile starts ApplyWallpaperActivity with
 * its position in the pos extra, and the apply screen shows the matching drawable. On that screen
 * the home button sets the drawable as the system wallpaper, the lock button saves a JPEG copy to
 * the media store and the screen button toggles both panels. Each back button finishes its screen.
 * apply() builds the apply screen for a position, and tests reach views through the activities'
 * binding fields.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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
        // Adapter position 2 maps to iv_wall_5; homeButtonSetsWallpaper relies on the same mapping
        // through apply(2).
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ApplyWallpaperActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a new apply screen so the drawable comes from the
        // pos it carries.
        ApplyWallpaperActivity applyScreen = Robolectric.buildActivity(ApplyWallpaperActivity.class, next).setup().get();
        assertEquals(R.drawable.iv_wall_5, shadowOf(applyScreen.binding.wallpaperImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeButtonSetsWallpaper() {
        ApplyWallpaperActivity activity = apply(2);
        activity.binding.homeScreenButton.performClick();
        // The wallpaper must come from the iv_wall_5 resource, the one shown for position 2.
        assertTrue(WallpaperManager.getInstance(activity.getApplicationContext())
                .hasResourceWallpaper(R.drawable.iv_wall_5));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEG decoding, to compare the saved picture's colour
    public void lockButtonSavesJpegOfTheShownWallpaper() throws Exception {
        ApplyWallpaperActivity activity = apply(0);
        activity.binding.lockScreenButton.performClick();
        assertEquals("Wallpaper Downloaded!", ShadowToast.getTextOfLatestToast());

        ContentResolver resolver = activity.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The first image row must be the saved JPEG.
        try (Cursor row = resolver.query(images, new String[]{"_id", "mime_type"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(1));
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(images, row.getLong(0)))) {
                byte[] bytes = in.readAllBytes();
                // FF D8 is the JPEG start-of-image marker.
                assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(bytes, 2));
                // Pixel (20, 40) is sampled from the saved file and from the bitmap on screen to
                // check the same picture was written.
                int saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(20, 40);
                int shown = ((BitmapDrawable) activity.binding.wallpaperImage.getDrawable()).getBitmap().getPixel(20, 40);
                // Shifts 0, 8 and 16 pick blue, green and red; alpha is not compared. Each channel
                // may differ by up to 8 because JPEG is lossy: a shown 0xFF102030 saved as
                // 0xFF14222D still passes.
                for (int shift = 0; shift < 24; shift += 8) {
                    assertEquals((shown >> shift) & 0xFF, (saved >> shift) & 0xFF, 8);
                }
            }
        }
    }

    @Test
    public void screenButtonHidesAndShowsPanels() {
        ApplyWallpaperActivity activity = apply(0);
        activity.binding.screenButton.performClick();
        // The first click hides both panels, the second shows them again.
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
