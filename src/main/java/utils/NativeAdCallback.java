package utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdHolder;

/**
 * Shows a filled native ad from the given layout in the screen's ad frame, in place of what the
 * frame held. The size label ("large") is not kept: the layout given is the template.
 */
public class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final Activity activity;
    public final int layout;
    public final FrameLayout adFrame;

    public NativeAdCallback(NativeAdHolder holder, Activity activity, int layout, String size, FrameLayout adFrame) {
        this.holder = holder;
        this.activity = activity;
        this.layout = layout;
        this.adFrame = adFrame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        adFrame.removeAllViews();
        holder.show(ad, activity, layout, adFrame);
    }
}
