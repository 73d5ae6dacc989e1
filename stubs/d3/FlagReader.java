// Stand-in for the Google Mobile Ads SDK's internal flag reader: a flag's value is the plain
// value it was made with.
package d3;

import app.ads.um;

public final class FlagReader {
    public Object a(um flag) {
        return flag.i();
    }
}
