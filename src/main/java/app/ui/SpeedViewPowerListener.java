package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.EMFDetectorActivity;
import com.github.anastr.speedviewlib.DeluxeSpeedView;

import h4.e5_2;

import java.util.Objects;

import sound.SoundPlayer;

public final class SpeedViewPowerListener implements View.OnClickListener {
    public final EMFDetectorActivity activity;

    public SpeedViewPowerListener(EMFDetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        e5_2.e(view, "view");
        EMFDetectorActivity activity = this.activity;
        // Turning measuring off resets the gauge to 0 and resumes background music. Turning it on
        // only stops any playing sound.
        if (activity.measuring) {
            ImageView imageView = activity.powerButton;
            e5_2.c(imageView);
            imageView.setImageResource(R.drawable.power_off);
            Objects.requireNonNull(this.activity);
            DeluxeSpeedView speedView = this.activity.speedView;
            e5_2.c(speedView);
            com.github.anastr.speedviewlib.a_2.n(speedView, 0.0f, 0L, 2, null);
            this.activity.measuring = false;
            SoundPlayer.stop();
            this.activity.playBackgroundMusic();
            return;
        }
        ImageView imageView2 = activity.powerButton;
        e5_2.c(imageView2);
        imageView2.setImageResource(R.drawable.power_on);
        this.activity.measuring = true;
        // Any sound still playing stops when measuring starts.
        SoundPlayer.stop();
    }
}
