package app.coroutines.android

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@Suppress("unused")
class AndroidExceptionPreHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Starts as this instance so a null lookup result can still be cached; reflection then runs at
     * most once per instance, barring concurrent first calls.
     */
    @Volatile
    private var _preHandler: Any? = this // this instance itself marks that the lookup has not run yet

    private fun lookupPreHandler(): Method? {
        val current = _preHandler
        // Any value other than this instance is a finished lookup, possibly null.
        if (current !== this) return current as Method?
        var method: Method? = null
        try {
            method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        } catch (e: Throwable) {
            // not available, go on without it
        }
        _preHandler = method
        return method
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // use reflection to look up the uncaught exception pre-handler on API 26 and 27
        if (Build.VERSION.SDK_INT in 26..27) {
            // The static method is invoked with a null receiver; a null or non-handler result
            // skips forwarding.
            val preHandler = lookupPreHandler()
                ?.invoke(null) as? Thread.UncaughtExceptionHandler

            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }
}
