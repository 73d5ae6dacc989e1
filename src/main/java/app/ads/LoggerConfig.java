/*
 * Defines the constant zero. Its static block also requests a logger named after the class.
 */
package app.ads;

import java.util.logging.Logger;

public final class LoggerConfig {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(LoggerConfig.class.getName());
    }
}
