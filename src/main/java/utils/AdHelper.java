package utils;

import android.app.Activity;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/**
 * Ads of the call screens (util.ActivityHelper.setup is this loadAds).
 */
public class AdHelper {

    /**
     * Loads an interstitial and shows it over the activity as soon as it is filled; with no fill
     * the screen stays as it is.
     */
    public static void loadAds(Activity activity) {
        g3.a_2.a(activity, activity.getString(R.string.interstitial_ad_unit), new w2.e_2(new w2.e_2.a_2()),
                new g3.b_2() {
                    @Override
                    public void b(Object ad) {
                        ((g3.a_2) ad).d(activity);
                    }
                });
    }
}
