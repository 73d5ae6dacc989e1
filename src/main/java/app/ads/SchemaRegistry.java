/*
 * Keeps one Schema per message class, created the first time a class is asked for.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One Schema per message class. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    public Schema schemaFor(Class<?> type) {
        // computeIfAbsent on a ConcurrentHashMap gives every caller for the same class the same
        // Schema.
        return schemas.computeIfAbsent(type, t -> new Schema());
    }
}
