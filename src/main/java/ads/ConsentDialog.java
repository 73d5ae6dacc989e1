package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

/**
 * A dialog holding a native ad: it opens, showing the ad from the given layout, once an ad is
 * filled; with no fill it never opens and the screen stays as it is.
 */
public class ConsentDialog {

    public void show(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        FrameLayout frame = new FrameLayout(activity);
        dialog.setContentView(frame);
        NativeAdHolder holder = new NativeAdHolder();
        NativeAdLoader.request(activity, ad -> {
            holder.show(ad, activity, layout, frame);
            dialog.show();
        }, new NativeAdListener(holder));
    }
}
