package app.network.session

import android.content.Context

/**
 * Shows a GlobalError to the user.
 */
interface GlobalErrorDisplayHelper {
    fun show(context: Context, error: GlobalError)
}
