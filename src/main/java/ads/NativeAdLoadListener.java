package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a filled native ad from the given layout at the foot of the activity's screen.
 */
public class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final Activity activity;
    public final int layout;

    public NativeAdLoadListener(NativeAdHolder holder, Activity activity, int layout) {
        this.holder = holder;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        holder.show(ad, activity, layout, (ViewGroup) activity.findViewById(android.R.id.content));
    }
}
