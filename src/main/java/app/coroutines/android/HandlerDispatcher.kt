/*
 * Dispatches coroutines by posting them to an Android Handler's looper. A plain instance always
 * posts; its immediate twin, made lazily with the same handler and name, runs a block in place
 * when already on that looper. Cancelling a delayed resume removes its pending runnable.
 */
package app.coroutines.android

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Runs coroutines on the looper of [handler]. The [immediate] one runs a block in place when the
 * caller is already on that looper.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class HandlerDispatcher(
    private val handler: Handler,
    private val name: String? = null,
    private val invokeImmediately: Boolean = false
) : MainDispatcher() {

    /**
     * An immediate instance is its own immediate; a plain one builds its twin once, on first use.
     */
    private val immediateDispatcher: HandlerDispatcher by lazy {
        if (invokeImmediately) this else HandlerDispatcher(handler, name, true)
    }

    override fun mainDispatcher(): MainDispatcher = immediateDispatcher

    override val immediate: MainCoroutineDispatcher
        get() = immediateDispatcher

    /**
     * Always true for a plain instance; the immediate one skips posting only when the current
     * thread is on the handler's looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // resumeUndispatched continues on the handler's thread without posting a second time.
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        handler.postDelayed(resume, timeMillis)
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }

    /**
     * E.g. a dispatcher named Main reads "Main.immediate" for its twin.
     */
    override fun toString(): String =
        (name ?: handler.toString()) + if (invokeImmediately) ".immediate" else ""
}
