package utils;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import ads.NativeAdHolder;
import w2.k_2;

/**
 * The ad listener of the wallpaper grid's native-ad load: a failed load is logged and the ad
 * frame stays as it is.
 */
public class AdListenerCallback extends AdListener {
    public final NativeAdHolder holder;

    public AdListenerCallback(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(k_2 error) {
        Log.d("Ads", String.format("wallpaper ad not loaded: domain: %s, code: %d, message: %s", error.q, error.o, error.p));
    }
}
