package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Null if building the main-looper handler or dispatcher throws, so callers must handle an absent
 * main dispatcher.
 */
@JvmField
val main: MainDispatcher? = try {
    HandlerDispatcher(
        Looper.getMainLooper().createHandler(
            true
        )
    )
} catch (e: Throwable) {
    null
}

// Creates a handler with asynchronous messages when [async] is set, falling back to a plain one.
fun Looper.createHandler(async: Boolean): Handler {
    return if (async) {
        // From API 28 exceptions from the reflective createAsync call are not caught here.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncMethod =
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                );
            return createAsyncMethod.invoke(null, this) as Handler
        }
        // Below 28, only a missing async constructor falls back to a plain handler; other
        // reflection errors propagate.
        try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            return ctor.newInstance(this, null, true)
        } catch (e: NoSuchMethodException) {
            // no async constructor available, fall back to a sync handler
        }
        Handler(this)
    } else {
        Handler(this)
    }
}

@Volatile
private var choreographer: Choreographer? = null

fun Handler.createDispatcher(name: String?): MainDispatcher {
    return HandlerDispatcher(this, name)
}
