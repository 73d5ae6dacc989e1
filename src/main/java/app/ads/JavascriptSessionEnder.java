/*
 * Ends a JavascriptSession by unregistering each of its stored handler entries from the session's
 * web view and then clearing the set.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;

public class JavascriptSessionEnder implements SessionCloser {
    public JavascriptSessionEnder(int i) {
    }

    @Override // app.ads.SessionCloser
    public void close(Object obj) {
        JavascriptSession javascriptSession = (JavascriptSession) obj;
        logging.AdLogger.debug("Ending javascript session.");
        // The object must be a JavascriptSessionImpl whose handlers field is a HashSet, or these
        // casts throw ClassCastException.
        JavascriptSessionImpl javascriptSessionImpl = (JavascriptSessionImpl) javascriptSession;
        Iterator it = ((HashSet) javascriptSessionImpl.handlers).iterator();
        while (it.hasNext()) {
            AbstractMap.SimpleEntry simpleEntry = (AbstractMap.SimpleEntry) it.next();
            logging.AdLogger.debug("Unregistering eventhandler: ".concat(String.valueOf(((EventHandler) simpleEntry.getValue()).toString())));
            // Each entry's key is the name and its value the handler passed to unregisterHandler.
            // Clearing waits until the loop ends, so the set is not changed while being iterated.
            javascriptSessionImpl.webView.unregisterHandler((String) simpleEntry.getKey(), (EventHandler) simpleEntry.getValue());
        }
        ((HashSet) javascriptSessionImpl.handlers).clear();
    }
}
