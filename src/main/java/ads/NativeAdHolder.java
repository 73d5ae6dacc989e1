package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad of one screen, shared by that screen's ad listeners (utils.NativeAdState is this
 * class). Null until an ad is filled.
 */
public class NativeAdHolder {
    public NativeAd ad;

    /**
     * Keeps the filled ad (destroying the one it replaces) and shows it, bound into the given
     * layout, in the container.
     */
    public void show(NativeAd nativeAd, Activity activity, int layout, ViewGroup container) {
        if (ad != null) {
            ad.destroy();
        }
        ad = nativeAd;
        View adView = activity.getLayoutInflater().inflate(layout, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        container.addView(adView);
    }
}
