package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import w2.k_2;

/**
 * The ad listener of a native-ad load: a failed load is logged and the screen stays as it is.
 */
public class NativeAdListener extends AdListener {
    public final NativeAdHolder holder;

    public NativeAdListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(k_2 error) {
        Log.d("Ads", String.format("native ad not loaded: domain: %s, code: %d, message: %s", error.q, error.o, error.p));
    }
}
