package app.ads;

/** The extension registry handed to a parse; AppMetadata declares no extensions, so the empty one. */
public final class ExtensionRegistry {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
