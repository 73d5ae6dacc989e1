/*
 * Checks under Robolectric that loaded native ads land in the right frame. The first test calls
 * NativeAdCallback twice with fake ads. It expects the frame to hold only the second ad's view,
 * the holder to keep the second ad, and the first ad to be destroyed. The second test opens the
 * exit dialog by pressing back on the main screen and hands ExitNativeAdListener a fake ad. It
 * expects the ad inside exitAdFrame, with the dialog's content root still holding one child.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.MainActivity;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.ShowWallpaperActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import utils.NativeAdCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** No fill leaves the wallpaper ad frame empty; a filled ad is kept and shown there, replacing (and destroying) the one before. */
    @Test
    public void filledNativeAdReplacesTheOneInTheFrame() {
        ShowWallpaperActivity activity = Robolectric.buildActivity(ShowWallpaperActivity.class).setup().get();
        FrameLayout frame = activity.binding.adFrame;
        // The screen's own setup is expected to leave the frame empty when no ad fills.
        assertEquals(0, frame.getChildCount());

        NativeAdHolder holder = new NativeAdHolder();
        // Passes the small layout with the label "large"; only the layout decides which views get
        // filled.
        NativeAdCallback callback = new NativeAdCallback(holder, activity, R.layout.new_unified_native_ad_small, "large", frame);
        FakeAd first = new FakeAd("First");
        FakeAd second = new FakeAd("Second");
        callback.onNativeAdLoaded(first);
        callback.onNativeAdLoaded(second);

        // One child after two loads shows that removeAllViews cleared the first ad's view before
        // the second was shown.
        assertEquals(1, frame.getChildCount());
        assertEquals("Second", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        // "Install" comes from FakeAd.getCallToAction, so this checks that the call-to-action view
        // is filled as well.
        assertEquals("Install", ((TextView) frame.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertSame(second, holder.ad);
        assertTrue(first.destroyed);
    }

    /** The exit dialog's ad goes in the frame under its buttons, not over the dialog's content. */
    @Test
    public void exitAdGoesUnderTheDialogButtons() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        // Idling the main looper lets the dialog opened by the back press be shown before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        new ExitNativeAdListener(new NativeAdHolder(), dialog, main, R.layout.unified_privacy).onNativeAdLoaded(new FakeAd("Exit"));

        ViewGroup frame = dialog.findViewById(R.id.exitAdFrame);
        assertEquals("Exit", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        // A single child under the content root means the ad was not added beside the dialog's own
        // view.
        assertEquals(1, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildCount());
    }

    /**
     * Overrides only the getters that the ad layouts read, each returning fixed text. destroy just
     * sets a flag, which the first test checks.
     */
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
