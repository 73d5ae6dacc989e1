/*
 * Protocol-buffer style message holding an app's name and version plus start, end and duration
 * times in milliseconds. Static setters store a value and set that field's bit in bitField.
 * parseFrom gets a fresh instance through dynamicMethod, has the class's schema merge the input
 * into it and make it immutable, then checks the last tag and initialization. dynamicMethod
 * dispatches on an integer code to produce new instances, builders, the default instance or
 * message info.
 */
package app.ads;

import java.io.IOException;
import java.util.Objects;

public final class AppMetadata extends ProtoMessage implements MessageLiteOrBuilder {
    /**
     * Created once in the static block and registered with ProtoMessage. parseFrom and newBuilder
     * both start from it.
     */
    private static final AppMetadata defaultInstance;
    /**
     * Presence bits: 1 appName, 2 appVersion, 4 startTimeMillis, 8 endTimeMillis, 16
     * durationMillis. The shown setters only ever set bits and never clear them.
     */
    private int bitField;
    private long durationMillis;
    private long endTimeMillis;
    private long startTimeMillis;
    /**
     * Strings start empty rather than null, and the setters reject null, so the getters never
     * return null.
     */
    private String appName = "";
    private String appVersion = "";

    static {
        AppMetadata appMetadata = new AppMetadata();
        defaultInstance = appMetadata;
        ProtoMessage.registerDefaultInstance(AppMetadata.class, appMetadata);
    }

    public static AppMetadata getDefaultInstance() {
        return defaultInstance;
    }

    public static AppMetadata getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static AppMetadata parseFrom(ByteData data) {
        try {
            AppMetadata appMetadata = defaultInstance;
            ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
            CodedInput input = data.newCodedInput();
            // Code 4 becomes i2 == 3 in dynamicMethod and returns a new AppMetadata, so parsing
            // fills a fresh object and leaves the shared default untouched.
            AppMetadata appMetadata2 = (AppMetadata) appMetadata.dynamicMethod(4, null, null);
            try {
                SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
                Schema schema = schemaRegistry.schemaFor(appMetadata2.getClass());
                schema.mergeFrom(appMetadata2, ReaderFactory.forInput(input), registry);
                // Merging comes before freezing: makeImmutable runs only after every field from
                // the input has been read.
                schema.makeImmutable(appMetadata2);
            } catch (ParseException e2) {
                // A ParseException is either wrapped in a new one or rethrown as is, depending on
                // its wrapOnRethrow flag.
                if (e2.wrapOnRethrow) {
                    throw new ParseException(e2);
                }
                throw e2;
            } catch (UnfinishedMessageException e3) {
                throw e3.toParseException();
            } catch (IOException e4) {
                // An IOException whose cause is a ParseException rethrows that cause; any other
                // IOException is wrapped in a new ParseException.
                if (!(e4.getCause() instanceof ParseException)) {
                    throw new ParseException(e4);
                }
                throw ((ParseException) e4.getCause());
            } catch (RuntimeException e5) {
                if (e5.getCause() instanceof ParseException) {
                    throw ((ParseException) e5.getCause());
                }
                throw e5;
            }
            try {
                // Requires the last tag read to be 0, so input that stopped at some other tag is
                // rejected with a ParseException.
                input.checkLastTag(0);
            } catch (ParseException e) {
                throw e;
            }
            ProtoMessage.checkInitialized(appMetadata2);
            ProtoMessage.checkInitialized(appMetadata2);
            return appMetadata2;
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown unchanged through sneakyThrow, so callers
            // need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static AppMetadata parseFrom(ByteData data, ExtensionRegistry extensionRegistry) {
        // Unlike the one-argument overload, this uses the caller's extension registry and goes
        // through parsePartialFrom.
        return (AppMetadata) ProtoMessage.parsePartialFrom(defaultInstance, data, extensionRegistry);
    }

    public static AppMetadataBuilder newBuilder() {
        return (AppMetadataBuilder) defaultInstance.newBuilderForType();
    }

    // 1: initialized flag, 3: message info, 4: new instance, 5: new builder, 6: default instance
    @Override // app.ads.ProtoMessage
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one before the checks. For example, i = 6 gives i2 = 5 and
        // returns defaultInstance, while 2 or 7 falls through and returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new AppMetadataBuilder(null);
                }
                return new AppMetadata();
            }
            // A new message-info object is built on every call from this six-entry array and the
            // default instance.
            Object[] objArr = {"", "", "", "", "", ""};
            AppMetadata appMetadata = defaultInstance;
            return new RawInfo(appMetadata, "", objArr);
        }
        // The initialized check returns the byte 1.
        return (byte) 1;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final long getEndTimeMillis() {
        return this.endTimeMillis;
    }

    public final long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    public static void setAppName(AppMetadata appMetadata, String str) {
        // The null check runs first, so a rejected value leaves both the bit and the field
        // unchanged.
        Objects.requireNonNull(str);
        appMetadata.bitField |= 1;
        appMetadata.appName = str;
    }

    public static void setAppVersion(AppMetadata appMetadata, String str) {
        Objects.requireNonNull(str);
        appMetadata.bitField |= 2;
        appMetadata.appVersion = str;
    }

    /**
     * Any long is accepted, including zero and negative values. Nothing ties start, end and
     * duration to one another.
     */
    public static void setStartTimeMillis(AppMetadata appMetadata, long j) {
        appMetadata.bitField |= 4;
        appMetadata.startTimeMillis = j;
    }

    public static void setEndTimeMillis(AppMetadata appMetadata, long j) {
        appMetadata.bitField |= 8;
        appMetadata.endTimeMillis = j;
    }

    public static void setDurationMillis(AppMetadata appMetadata, long j) {
        appMetadata.bitField |= 16;
        appMetadata.durationMillis = j;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape as is. The RuntimeException return
        // type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
