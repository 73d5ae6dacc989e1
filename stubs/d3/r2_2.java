// Stand-in for the Google Mobile Ads SDK's internal empty ad listener (ads.internal.client),
// used when no AdListener was set: it ignores the answer.
package d3;

import w2.k_2;

public final class r2_2 extends IAdListener {
    @Override
    public void onAdFailedToLoad(k_2 error) {
    }
}
