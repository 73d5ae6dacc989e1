package app.ads;

/** A javascript session on an ad web view. */
public interface JavascriptSession {
}
