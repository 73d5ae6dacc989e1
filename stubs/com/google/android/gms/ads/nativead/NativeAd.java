// Stand-in for the Google Mobile Ads SDK's NativeAd and its OnNativeAdLoadedListener (named as in
// the SDK: the code never names them); the members the app's ad glue reads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
