/*
 * Toggles the keep-screen-on window flag of the detector activity on each click, swaps the lock
 * button icon and shows a short toast naming the new mode. The on or off state is stored in the
 * activity's keepScreenOn field rather than in this listener, so it survives between clicks.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.EMFDetectorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenLockListener implements View.OnClickListener {
    public final EMFDetectorActivity activity;

    public ScreenLockListener(EMFDetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null view throws NullPointerException before any state changes.
        Intrinsics.checkNotNullParameter(view, "view");
        EMFDetectorActivity activity = this.activity;
        // Each click flips keepScreenOn, which tracks whether the screen is kept on.
        Window window = activity.getWindow();
        String message;
        if (activity.keepScreenOn) {
            // Clearing the flag lets the screen time out again, and adding it below keeps the
            // screen on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ImageView imageView = this.activity.screenLockButton;
            // The button field must already be set by the activity; a null one throws
            // NullPointerException after the window flag has changed but before keepScreenOn
            // flips.
            Intrinsics.checkNotNull(imageView);
            imageView.setImageResource(R.drawable.screen_lock_off);
            activity.keepScreenOn = false;
            message = "Screen will time out automatically";
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ImageView imageView = this.activity.screenLockButton;
            Intrinsics.checkNotNull(imageView);
            imageView.setImageResource(R.drawable.screen_lock_on);
            activity.keepScreenOn = true;
            message = "Screen will remain on";
        }
        // Shown after either branch, with the message that branch chose.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
