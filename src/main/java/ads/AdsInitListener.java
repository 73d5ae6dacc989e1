package ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ad SDK is initialised. The native-ad load is started right after the
 * initialisation call without waiting for it, so there is nothing left to do here.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public final NativeAdHolder holder;

    public AdsInitListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onInitializationComplete() {
    }
}
