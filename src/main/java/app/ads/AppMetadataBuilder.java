package app.ads;

/** Builder of an AppMetadata: holds the new message it builds. */
public final class AppMetadataBuilder {
    public final AppMetadata instance;

    /** The argument is unused (the generated code's private-access marker, passed as null). */
    AppMetadataBuilder(Object unused) {
        this.instance = (AppMetadata) AppMetadata.getDefaultInstance().dynamicMethod(4, null, null);
    }
}
