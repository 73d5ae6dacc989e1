/*
 * Resolves the app's launcher activity from its manifest and drives it through Robolectric,
 * pumping the main looper while two seconds of wall-clock time pass. It then lays out and draws
 * the window at a fixed 480×800 size into a bitmap saved as PNG. NATIVE graphics mode makes the
 * Canvas produce real pixels.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would (README: the start command), lets the splash run for two
 * seconds, and writes what the screen shows to target/start.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() runs the activity from create through resume and makes it visible.
        Activity activity = Robolectric.buildActivity(launcher()).setup().get();
        // Wall-clock time bounds the wait; each pass sleeps 50 ms, then runs the main looper's
        // pending tasks.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        // Measuring exactly and laying out at 480×800 gives the view tree the bitmap's size, so
        // draw fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or this throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png from " + activity.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp");
        // Takes the first match; an empty result makes get(0) throw IndexOutOfBoundsException.
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        return (Class<? extends Activity>) Class.forName(name);
    }
}
