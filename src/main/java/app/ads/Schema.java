package app.ads;

import java.io.IOException;

/**
 * Merges wire-format fields into a message. The message info of AppMetadata names no field, so
 * every field read is unknown to it and skipped; the parse still rejects malformed bytes.
 */
public final class Schema {
    public void mergeFrom(Object message, ReaderFactory reader, ExtensionRegistry registry) throws IOException {
        while (reader.nextField()) {
            if (!reader.skipField()) {
                return; // an end-group tag: the caller's checkLastTag tells whether one was expected
            }
        }
    }

    /** Nothing to freeze: no field was stored, unknown ones are not kept. */
    public void makeImmutable(Object message) {
    }
}
