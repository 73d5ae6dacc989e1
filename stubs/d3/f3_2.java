// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper (ads.internal.client).
package d3;

import com.google.android.gms.ads.AdListener;

import w2.k_2;

public final class f3_2 extends IAdListener {
    private final AdListener listener;

    public f3_2(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(k_2 error) {
        listener.onAdFailedToLoad(error);
    }
}
