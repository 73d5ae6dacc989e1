/*
 * Relays each click, with the clicked view, to the held activity's onSettingsClicked after a null
 * check on that view.
 */
package app.ui;

import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.EMFDetectorActivity;

import kotlin.jvm.internal.Intrinsics;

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
        // A null view throws NullPointerException here, so onSettingsClicked never receives null.
        Intrinsics.checkNotNullParameter(view, "view");
        activity.onSettingsClicked(view);
    }
}
