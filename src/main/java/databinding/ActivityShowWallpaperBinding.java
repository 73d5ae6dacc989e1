/*
 * Holds the views of the wallpaper grid screen (the ad frame, back button and list), each looked
 * up once by id from the inflated root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/** Binding of activity_show_wallpaper. */
public class ActivityShowWallpaperBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final Button backButton;
    public final RecyclerView wallpaperList;

    public ActivityShowWallpaperBinding(Object bindingComponent, View root) {
        // The 0 means no observed bound variables; a missing id leaves its field null.
        super(bindingComponent, root, 0);
        this.adFrame = root.findViewById(R.id.ad_frame);
        this.backButton = root.findViewById(R.id.back_button);
        this.wallpaperList = root.findViewById(R.id.wallpaper_list);
    }
}
