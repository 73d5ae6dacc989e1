package app.ui;

import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.EMFDetectorActivity;

import h4.e5_2;

/**
 * Forwards clicks to a view click handler of EMFDetectorActivity.
 */
public final class EmfViewClickListener implements View.OnClickListener {
    public final EMFDetectorActivity activity;

    public EmfViewClickListener(EMFDetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        e5_2.e(view, "view");
        // All handling is done in the activity method, which receives the clicked view.
        activity._lambda$initializeView$1$EMFDetectorActivity(view);
    }
}
