/*
 * Main-activity callback whose a() override reloads an interstitial, opens the wallpaper screen,
 * advances a shared counter and clears two music flags.
 */
package app.ui;

import android.content.Intent;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.MainActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ShowWallpaperActivity;

public final class ShowWallpaperCallback extends w2.j_2 {
    public final MainActivity activity;

    public ShowWallpaperCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // w2.j_2
    public void a() {
        this.activity.loadInterstitialAd();
        this.activity.startActivity(new Intent(this.activity, ShowWallpaperActivity.class));
        // The post-increment hands onStep the counter's old value, then raises the static count by
        // one for every caller.
        this.activity.onStep(GhostBaseActivity.adShowCount++);
        MainActivity mainActivity = this.activity;
        mainActivity.playMusicOnResume = false;
        mainActivity.stopMusicOnPause = false;
    }
}
