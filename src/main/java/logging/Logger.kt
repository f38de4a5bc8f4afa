/*
 * Each method forwards in one line to Timber at a fixed priority, so the names group into aliases:
 * debug, d and log log at debug, logVerbose at verbose, info and logMessage at info, and warn and
 * w at warn. Every other method logs at error.
 */
package logging

import timber.log.Timber

/**
 * The app's one logger. Every call goes to Timber, so the trees planted at start (the
 * Crashlytics tree) receive it. Messages with arguments are format strings.
 */
object Logger {
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun d(message: String) = Timber.d(message)

    fun d(throwable: Throwable) = Timber.d(throwable)

    fun log(message: String) = Timber.d(message)

    fun logVerbose(message: String) = Timber.v(message)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun logMessage(message: String) = Timber.i(message)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun warn(throwable: Throwable, message: String) = Timber.w(throwable, message)

    fun w(message: String) = Timber.w(message)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    /**
     * Through CrashlyticsLogger, only this call and the other error-level calls below that carry a
     * throwable are recorded as non-fatal exceptions. Every other call reaches only the
     * Crashlytics log.
     */
    fun error(throwable: Throwable) = Timber.e(throwable)

    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun exception(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun logThrowable(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable, description: String? = null) = Timber.e(throwable, description)
}
