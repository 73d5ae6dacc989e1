// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (named as in the SDK:
// the code never names it). The status argument is left out: nothing reads it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
