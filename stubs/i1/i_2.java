// Stands in for WorkManager's Logger (obfuscated i1.i): e(tag) is tagWithPrefix, the log tag with
// the "WM-" prefix, cut to Android's 23-character tag limit.
package i1;

public final class i_2 {
    public static String e(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
