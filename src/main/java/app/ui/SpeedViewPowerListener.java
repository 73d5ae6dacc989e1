/*
 * Switches the detector between measuring and idle on each click, keyed on the activity's
 * measuring flag. Turning off shows the off icon, sends the gauge needle to zero, stops sound and
 * restarts background music; turning on shows the on icon and stops sound.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.EMFDetectorActivity;
import com.github.anastr.speedviewlib.DeluxeSpeedView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import sound.SoundPlayer;

public final class SpeedViewPowerListener implements View.OnClickListener {
    public final EMFDetectorActivity activity;

    public SpeedViewPowerListener(EMFDetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        EMFDetectorActivity activity = this.activity;
        if (activity.measuring) {
            ImageView imageView = activity.powerButton;
            Intrinsics.checkNotNull(imageView);
            imageView.setImageResource(R.drawable.power_off);
            // Throws NullPointerException if the activity reference is null, before the speed view
            // is read from it.
            Objects.requireNonNull(this.activity);
            DeluxeSpeedView speedView = this.activity.speedView;
            Intrinsics.checkNotNull(speedView);
            speedView.speedTo(0.0f);
            this.activity.measuring = false;
            SoundPlayer.stop();
            this.activity.playBackgroundMusic();
            // The early return keeps the switch-on steps below from running right after switching
            // off.
            return;
        }
        ImageView imageView2 = activity.powerButton;
        Intrinsics.checkNotNull(imageView2);
        imageView2.setImageResource(R.drawable.power_on);
        this.activity.measuring = true;
        SoundPlayer.stop();
    }
}
