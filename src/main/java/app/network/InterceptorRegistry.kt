package app.network

import ci.z_2

/** Holds a shared, process-wide list exposed through [getItems]. */
class InterceptorRegistry {
    companion object {
        private val items = ArrayList<z_2>()
        /**
         * Returns the list itself, not a copy. Nothing in this class adds items.
         */
        fun getItems(): List<z_2> {
            return items
        }
    }
}
