package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/**
 * The layout-to-binding map the data-binding compiler writes for the app: DataBindingUtil hands
 * each inflated root here with its layout id.
 */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_show_wallpaper) {
            return new ActivityShowWallpaperBinding(component, view);
        }
        if (layoutId == R.layout.activity_apply_wallpaper) {
            return new ActionPanel(component, view);
        }
        return null;
    }
}
