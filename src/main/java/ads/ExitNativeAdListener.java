/*
 * Puts a filled native ad into the exit dialog. The dialog must already hold a view with id
 * exitAdFrame.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a filled native ad from the given layout at the foot of the exit dialog.
 */
public class ExitNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final Dialog dialog;
    public final Activity activity;
    public final int layout;

    public ExitNativeAdListener(NativeAdHolder holder, Dialog dialog, Activity activity, int layout) {
        this.holder = holder;
        this.dialog = dialog;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // NativeAdHolder.show destroys any ad it held before, inflates the layout and adds it to
        // this frame.
        holder.show(ad, activity, layout, (ViewGroup) dialog.findViewById(R.id.exitAdFrame));
    }
}
