package store

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that open the app store.
 */
object StoreIntents {
    /**
     * The store app's listing of appId.
     */
    fun create(context: Context, appId: String, requestCode: Int): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
}
