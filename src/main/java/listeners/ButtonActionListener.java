/*
 * Handles two Ghost_type buttons in one listener, chosen by the action number fixed at
 * construction. One action opens the filter-choice dialog; the other switches the camera and
 * re-rotates the preview.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import camera.CameraController;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import filters.GPUImageFilterTools;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

/** Ghost camera buttons: action 0 chooses a filter, action 1 switches the camera. */
public final class ButtonActionListener implements View.OnClickListener {
    private final Ghost_type activity;
    private final int action;

    public ButtonActionListener(Ghost_type activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every action other than 0 takes the camera-switch branch.
        if (action == 0) {
            // The tapped row's position indexes FilterType.values(), so filter_names must list the
            // filters in enum order.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.choose_filter)
                    .setItems(R.array.filter_names, (dialog, which) -> activity.applyFilter(
                            GPUImageFilterTools.createFilter(activity, GPUImageFilterTools.FilterType.values()[which])))
                    .show();
        } else {
            CameraController controller = activity.getCameraController();
            controller.switchCamera();
            // The orientation is read after the switch, so it belongs to the newly opened camera.
            // It is passed through Ghost_type.toRotation before being set on the view.
            activity.getGpuImageView().setRotation(activity.toRotation(controller.cameraOrientation()));
        }
    }
}
