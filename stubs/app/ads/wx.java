// Stand-in for the Google Mobile Ads SDK's internal native-ad-loaded listener wrapper
// (internal.ads).
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class wx {
    public final NativeAd.OnNativeAdLoadedListener a;

    public wx(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
