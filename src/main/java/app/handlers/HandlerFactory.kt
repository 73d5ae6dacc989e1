/*
 * Builds Android Handlers for a given Looper, making them asynchronous when asked. On first use of
 * the object it also tries to build one asynchronous handler on the main looper and wraps it in a
 * MainThreadHandler.
 */
package app.handlers

import android.os.Build
import android.os.Handler
import android.os.Looper

object HandlerFactory {

    /**
     * This runs once, when the object is initialized. runCatching turns any failure during
     * reflection or construction into null instead of failing initialization.
     */
    private val mainThreadHandler = runCatching {
        MainThreadHandler(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    /**
     * Creates a handler on [looper], asynchronous when [async] is set.
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // On API 28 and later, the static Handler.createAsync(Looper) is found by name and
            // invoked with a null receiver, since it is static.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java
                    .getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    )
                    .invoke(null, looper) as Handler
            } else {
                // Below API 28, the code looks up the (Looper, Callback, Boolean) constructor and,
                // if it exists, calls it with a null callback and true.
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                } catch (e: NoSuchMethodException) {
                    // No async constructor available: fall back to a plain handler
                    return Handler(looper)
                }.newInstance(looper, null, true)
            }
        } else {
            Handler(looper)
        }
    }

}
