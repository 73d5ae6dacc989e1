package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.PrivacyActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ShowWallpaperActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.Splash;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.globalclass.GlobalClass;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.NativeAdCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad stand-in answers no fill: the splash holds no ad, opens no ad dialog, and its button goes straight on. */
    @Test
    public void splashWithNoFillTakesDirectPath() {
        GlobalClass.showSplash = true;
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();

        assertNull(splash.interstitialAd);
        assertNull(ShadowDialog.getLatestDialog());

        splash.nextButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        controller.destroy();
    }

    /** No fill leaves the wallpaper ad frame empty; a filled ad is kept and shown there, replacing (and destroying) the one before. */
    @Test
    public void filledNativeAdReplacesTheOneInTheFrame() {
        ShowWallpaperActivity activity = Robolectric.buildActivity(ShowWallpaperActivity.class).setup().get();
        FrameLayout frame = activity.binding.adFrame;
        assertEquals(0, frame.getChildCount());

        NativeAdHolder holder = new NativeAdHolder();
        NativeAdCallback callback = new NativeAdCallback(holder, activity, R.layout.new_unified_native_ad_small, "large", frame);
        FakeAd first = new FakeAd("First");
        FakeAd second = new FakeAd("Second");
        callback.onNativeAdLoaded(first);
        callback.onNativeAdLoaded(second);

        assertEquals(1, frame.getChildCount());
        assertEquals("Second", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) frame.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertSame(second, holder.ad);
        assertTrue(first.destroyed);
    }

    static class FakeAd extends NativeAd {
        final String headline;
        boolean destroyed;

        FakeAd(String headline) {
            this.headline = headline;
        }

        @Override
        public String getHeadline() {
            return headline;
        }

        @Override
        public String getBody() {
            return "body";
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
