package app.ads;

/** A message was missing required fields when it was built or parsed. */
public class UnfinishedMessageException extends RuntimeException {
    public UnfinishedMessageException() {
        super("Message was missing required fields.");
    }

    public ParseException toParseException() {
        return new ParseException(getMessage());
    }
}
