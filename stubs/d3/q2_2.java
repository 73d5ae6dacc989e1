// Stand-in for the Google Mobile Ads SDK's internal IAdLoader (ads.internal.client): every load
// answers no fill to the ad listener.
package d3;

import android.os.RemoteException;

import w2.k_2;

public final class q2_2 {
    private final IAdListener listener;

    public q2_2(IAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void l3(c2_2 request) throws RemoteException {
        listener.onAdFailedToLoad(new k_2(3, "No fill.", "com.google.android.gms.ads"));
    }
}
