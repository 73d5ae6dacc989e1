package app.ads;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated protobuf-lite messages (AppMetadata): the parse steps they share. */
public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The generated message's switch: 1 initialized flag, 3 message info, 4 new instance, 5 new builder, 6 default instance. */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public Object newBuilderForType() {
        return dynamicMethod(5, null, null);
    }

    /** Throws when the message reports itself not initialized (a required field missing). */
    public static void checkInitialized(ProtoMessage message) throws ParseException {
        if (!Byte.valueOf((byte) 1).equals(message.dynamicMethod(1, null, null))) {
            throw new UnfinishedMessageException().toParseException();
        }
    }

    /** Parses data into a new instance of defaultInstance's type; malformed bytes throw ParseException. */
    public static ProtoMessage parsePartialFrom(ProtoMessage defaultInstance, ByteData data, ExtensionRegistry registry) {
        try {
            CodedInput input = data.newCodedInput();
            ProtoMessage message = (ProtoMessage) defaultInstance.dynamicMethod(4, null, null);
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            schema.mergeFrom(message, ReaderFactory.forInput(input), registry);
            schema.makeImmutable(message);
            input.checkLastTag(0);
            return message;
        } catch (IOException e) {
            throw ProtoMessage.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
