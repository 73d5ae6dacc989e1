package app.ads;

/** Bytes holding a serialized protobuf message. */
public final class ByteData {
    private final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public CodedInput newCodedInput() {
        return new CodedInput(bytes);
    }
}
