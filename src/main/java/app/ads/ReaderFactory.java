package app.ads;

import java.io.IOException;

/** Field-by-field reader over a CodedInput, as a Schema reads it. */
public final class ReaderFactory {
    private final CodedInput input;
    private int tag;

    private ReaderFactory(CodedInput input) {
        this.input = input;
    }

    public static ReaderFactory forInput(CodedInput input) {
        return new ReaderFactory(input);
    }

    /** Reads the next field's tag; false at the end of the input. */
    boolean nextField() throws IOException {
        tag = input.readTag();
        return tag != 0;
    }

    /** Skips the current field; false when its tag ends a group. */
    boolean skipField() throws IOException {
        return input.skipField(tag);
    }
}
