/*
 * Declares an asynchronous sync request whose outcome arrives through a callback with a success
 * flag.
 */
package app.navigation

interface ContentfulRequestSync {

    fun requestSync(callback: SyncResultCallback)

    interface SyncResultCallback {
        fun onComplete(success: Boolean)
    }
}
