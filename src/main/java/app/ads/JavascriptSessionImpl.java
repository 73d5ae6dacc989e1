package app.ads;

import java.util.AbstractMap;
import java.util.HashSet;

/** A javascript session: the event handlers it registered on its web view, as (name, handler) entries. */
public class JavascriptSessionImpl implements JavascriptSession {
    public final AdWebView webView;
    public final HashSet<AbstractMap.SimpleEntry<String, EventHandler>> handlers = new HashSet<>();

    public JavascriptSessionImpl(AdWebView webView) {
        this.webView = webView;
    }
}
