package app.ads;

/** Marks a protobuf-lite message type (AppMetadata). */
public interface MessageLiteOrBuilder {
}
