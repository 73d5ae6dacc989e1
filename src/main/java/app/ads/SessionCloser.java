package app.ads;

/** Ends a session. */
public interface SessionCloser {
    void close(Object session);
}
