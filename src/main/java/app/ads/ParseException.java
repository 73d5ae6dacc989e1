package app.ads;

import java.io.IOException;

/** Thrown when bytes are not a well-formed protobuf message. */
public class ParseException extends IOException {
    /** Set when the error came from an outer stream and must be wrapped again on rethrow. */
    public boolean wrapOnRethrow;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
