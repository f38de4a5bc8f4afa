/*
 * Sealed base for main-thread coroutine dispatchers that also support delayed scheduling; Kotlin
 * limits subclasses to this package and module.
 */
package app.coroutines.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Main-thread [MainCoroutineDispatcher] that also implements [Delay].
 */
@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    abstract fun mainDispatcher(): MainDispatcher
}
