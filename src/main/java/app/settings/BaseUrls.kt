package app.settings

import android.content.Context
import com.garletra.india.R

/**
 * The loyalty API's base URL, ending in "/". It is a setting: the value stored under [KEY] in the
 * [PREFERENCES] preferences when there is one, else R.string.loyalty_api_base_url.
 */
class BaseUrls(val baseUrl: String) {

    constructor(context: Context) : this(
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null)
            ?: context.getString(R.string.loyalty_api_base_url)
    )

    companion object {
        const val PREFERENCES = "network_settings"
        const val KEY = "loyalty_api_base_url"
    }
}
