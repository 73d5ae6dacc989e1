package app.handlers

import android.os.Handler

/** The main-thread handler with its name and its invoke-immediately flag, as HandlerFactory builds it. */
class MainThreadHandler(val handler: Handler, val name: String?, val invokeImmediately: Boolean)
