// Stand-in for the Google Mobile Ads SDK's IAdLoaderBuilder (ads.internal.client). It keeps the
// ad listener; the native-ad listener and options are not kept, as no ad is ever filled.
package d3;

import android.os.RemoteException;

import app.ads.cp;
import app.ads.wx;

public class c0_2 {
    private IAdListener adListener = new r2_2();

    /** Adds the native-ad listener. */
    public void m2(wx listener) throws RemoteException {
    }

    /** Sets the native-ad options. */
    public void A3(cp options) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void S2(f3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader. */
    public q2_2 b() throws RemoteException {
        return new q2_2(adListener);
    }
}
