// Stand-in for the Google Mobile Ads SDK's internal load task (ads.internal.client), run on the
// background executor: it makes the same load call as the direct path.
package d3;

import android.os.RemoteException;

import app.ads.u20;
import w2.d_2;

public final class f2_2 implements Runnable {
    private final d_2 loader;
    private final c2_2 request;

    public f2_2(d_2 loader, c2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.l3(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            u20.e("Failed to load ad.", e);
        }
    }
}
