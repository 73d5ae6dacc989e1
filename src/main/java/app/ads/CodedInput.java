package app.ads;

/** Reads protobuf wire format (tags, varints, fixed32/64, length-delimited, groups) from a byte array. */
public final class CodedInput {
    private final byte[] buffer;
    private int pos;
    private int lastTag;

    CodedInput(byte[] buffer) {
        this.buffer = buffer;
    }

    /** The next field's tag, or 0 at the end of the input. */
    int readTag() throws ParseException {
        if (pos == buffer.length) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64();
        if ((lastTag >>> 3) == 0) {
            throw new ParseException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Throws unless the last tag read was value (0: the input ended, not an end-group tag). */
    public void checkLastTag(int value) throws ParseException {
        if (lastTag != value) {
            throw new ParseException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /** Skips the field whose tag was just read; false when the tag ends a group. */
    boolean skipField(int tag) throws ParseException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes((int) readRawVarint64());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                checkLastTag(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new ParseException("Protocol message tag had invalid wire type.");
        }
    }

    private long readRawVarint64() throws ParseException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos == buffer.length) {
                throw truncated();
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ParseException("CodedInputStream encountered a malformed varint.");
    }

    private void skipRawBytes(int size) throws ParseException {
        if (size < 0) {
            throw new ParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > buffer.length - pos) {
            throw truncated();
        }
        pos += size;
    }

    private static ParseException truncated() {
        return new ParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
