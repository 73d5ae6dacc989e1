// Stand-in for the Google Mobile Ads SDK's internal IAdListener (ads.internal.client): the
// listener side of a load, which only ever hears a failed load here.
package d3;

import w2.k_2;

public abstract class IAdListener {
    public abstract void onAdFailedToLoad(k_2 error);
}
