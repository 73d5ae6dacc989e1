/*
 * Resolves a name by looking up the string key in a supplied map. Results depend only on the
 * string, and a missing key yields null.
 */
package app.ads;

import java.util.Map;

public final class MapResolver implements Resolver {
    public final Map entries;

    public MapResolver(Map map) {
        // The map is kept by reference, so later changes to it show up in lookups.
        this.entries = map;
    }

    @Override // app.ads.Resolver
    public final Resolved lookup(int i, String str) {
        return (Resolved) this.entries.get(str);
    }
}
