// Stand-in for the Google Mobile Ads SDK's internal native-ad options parcel (internal.ads);
// no ad is ever filled, so the options are not kept.
package app.ads;

import d3.d3_2;

public final class cp {
    public cp(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, d3_2 videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
