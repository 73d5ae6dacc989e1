package app.ads;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A web view holding the event handlers registered on it, by event name. */
public class AdWebView extends WebView {
    public final Map<String, List<EventHandler>> handlers = new HashMap<>();

    public AdWebView(Context context) {
        super(context);
    }

    public void unregisterHandler(String name, EventHandler handler) {
        List<EventHandler> list = handlers.get(name);
        if (list != null) {
            list.remove(handler);
        }
    }
}
