/*
 * Callback told when loading starts or stops; LogoutViewHolder implements it.
 */
package app.settings4

import android.content.Context

interface ProgressListener {
    fun setLoading(loading: Boolean, context: Context)
}
