package app.network

import okhttp3.OkHttpClient

/** Holds a shared, process-wide list exposed through [getItems]. */
class InterceptorRegistry {
    companion object {
        val items = ArrayList<OkHttpClient>()
        /**
         * Returns the list itself, not a copy. Nothing in this class adds items.
         */
        fun getItems(): List<OkHttpClient> {
            return items
        }
    }
}
