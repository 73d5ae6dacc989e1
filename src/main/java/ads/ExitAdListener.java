package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

import w2.k_2;

/**
 * The ad listener of the exit dialog's native-ad load: a failed load is logged and the dialog
 * stays as it is, its buttons working.
 */
public class ExitAdListener extends AdListener {
    public final NativeAdHolder holder;
    public final Activity activity;

    public ExitAdListener(NativeAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(k_2 error) {
        Log.d("Ads", String.format("exit ad not loaded: domain: %s, code: %d, message: %s", error.q, error.o, error.p));
    }
}
