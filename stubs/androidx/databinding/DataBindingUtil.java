// Stands in for AndroidX data binding's DataBindingUtil (androidx.databinding), not served here:
// inflate() inflates a layout and hands the root to the binding class of that layout, through the
// mapper the data-binding compiler writes for the app.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final databinding.DataBinderMapperImpl mapper = new databinding.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                 boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return (T) mapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
