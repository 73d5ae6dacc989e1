/*
 * Holds the views of the apply-wallpaper screen, each looked up once by id from the inflated root.
 * The screen's code then reaches them through these fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/** Binding of activity_apply_wallpaper. */
public class ActionPanel extends ViewDataBinding {
    /**
     * Each field is null if the layout has no view with that id.
     */
    public final Button backButton;
    public final Button homeScreenButton;
    public final Button lockScreenButton;
    public final LinearLayout primaryLayout;
    /**
     * Typed only as View, so callers can use just what View offers without casting it.
     */
    public final View screenButton;
    public final LinearLayout secondaryLayout;
    public final ImageView wallpaperImage;

    public ActionPanel(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding that this binding observes no bound variables.
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.back_button);
        this.homeScreenButton = root.findViewById(R.id.home_screen_button);
        this.lockScreenButton = root.findViewById(R.id.lock_screen_button);
        this.primaryLayout = root.findViewById(R.id.primary_layout);
        this.screenButton = root.findViewById(R.id.screen_button);
        this.secondaryLayout = root.findViewById(R.id.secondary_layout);
        this.wallpaperImage = root.findViewById(R.id.wallpaper_image);
    }
}
