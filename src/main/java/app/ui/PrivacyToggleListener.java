/*
 * Reveals the privacy screen's start button once its switch is checked.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.PrivacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyActivity activity;

    public PrivacyToggleListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PrivacyActivity privacyActivity = this.activity;
        // The Kotlin intrinsic check throws if the captured activity is null, before any view
        // lookup.
        Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
        // Only checking acts; unchecking leaves the button as it is, so this listener never hides
        // it again once shown.
        if (z) {
            privacyActivity.findViewById(R.id.startButton).setVisibility(View.VISIBLE);
        }
    }
}
