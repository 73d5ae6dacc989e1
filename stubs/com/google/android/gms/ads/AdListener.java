// Stand-in for the Google Mobile Ads SDK's AdListener (named as in the SDK: the code never
// names it); only the failed-load event, the one this stand-in ever sends.
package com.google.android.gms.ads;

import w2.k_2;

public abstract class AdListener {
    public void onAdFailedToLoad(k_2 error) {
    }
}
