/*
 * Serves as a base activity that creates its settings store in onCreate and gives subclasses
 * helpers: background music gated by a preference, a bounce animation, a random integer in a
 * closed range and a storage permission check. onTick, onStepDone and refresh do nothing here, and
 * resolveValue returns its first argument.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import audio.SoundIds;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import kotlin.jvm.internal.Intrinsics;

import prefs.SettingsStore;

import sound.SoundPlayer;

public class GhostBaseActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static, so these counters start at 1 and are shared by every instance of this class and its
     * subclasses in the process.
     */
    public static int sessionOpens = 1;
    public static int adShowCount = 1;
    public static int rateCount = 1;
    public SettingsStore presenter;

    public void playBackgroundMusic() {
        SettingsStore store = getSettingsStore();
        // The store is set only in onCreate, so a call before that throws NullPointerException
        // here. A missing music preference counts as true.
        Intrinsics.checkNotNull(store);
        if (store.prefs.getBoolean("music", true)) {
            // randomInRange(0, 2) picks index 0, 1 or 2, so musicTracks needs at least three
            // entries.
            SoundPlayer.play(this, ((Number) SoundIds.musicTracks.get(randomInRange(0, 2))).intValue(), true);
        }
    }

    public void onTick() {
    }

    public void onStep(int i2) {
        // Ticks on even steps only: 4 calls onTick, 3 does not.
        if (i2 % 2 == 0) {
            onTick();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSettingsStore(new SettingsStore(this));
    }

    public void animateBounce(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        loadAnimation.setDuration(1000);
        loadAnimation.setInterpolator(DampedCosineInterpolator.INSTANCE);
        imageView.startAnimation(loadAnimation);
    }

    public int randomInRange(int i2, int i3) {
        // Scales a value in [0, 1) by the range size and truncates, giving an inclusive range: for
        // 0 and 2, 0.99 becomes 2.97, cast to 2.
        return (int) (Math.random() * ((double) ((i3 - i2) + 1)) + ((double) i2));
    }

    public SettingsStore getSettingsStore() {
        return this.presenter;
    }

    public boolean checkStoragePermissions() {
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            // Returns false at once when either permission is missing; the user's answer comes
            // later through the permission-result callback with request code 137.
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 137);
        }
        return granted;
    }

    public void setSettingsStore(SettingsStore presenter) {
        this.presenter = presenter;
    }

    public void onStepDone() {
    }

    public void refresh() {
    }

    public int resolveValue(int i2, int i3) {
        return i2;
    }
}
