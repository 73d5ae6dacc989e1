package ads;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.kv;
import app.ads.u20;
import app.ads.wx;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import d3.b2_2;
import d3.c0_2;
import d3.c2_2;
import d3.f3_2;
import d3.g_2;
import d3.l_2;
import d3.m3_2;

/**
 * Loads a native ad for a screen and, once one is filled, shows it from the given layout at the
 * foot of the screen; with no fill the screen stays as it is.
 */
public class NativeAdLoader {

    public void load(Activity activity, int layout) {
        NativeAdHolder holder = new NativeAdHolder();
        request(activity, new NativeAdLoadListener(holder, activity, layout), new NativeAdListener(holder));
    }

    /**
     * Asks the ad SDK for one native ad of the admob_native_id_splash unit; the first listener hears
     * a filled ad, the second a failed load.
     */
    static void request(Activity activity, NativeAd.OnNativeAdLoadedListener onLoaded, AdListener adListener) {
        String adUnitId = activity.getString(R.string.admob_native_id_splash);
        c0_2 builder = (c0_2) new g_2(l_2.f.b, activity, adUnitId, new kv()).d(activity, false);
        try {
            builder.m2(new wx(onLoaded));
            builder.S2(new f3_2(adListener));
            w2.d_2 adLoader = new w2.d_2(activity, builder.b(), m3_2.a);
            adLoader.c.l3(adLoader.a.a(adLoader.b, new c2_2(new b2_2())));
        } catch (RemoteException e) {
            u20.e("Failed to load ad.", e);
        }
    }
}
