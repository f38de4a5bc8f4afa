/*
 * Declares adding progress listeners and switching a loading state with a Context.
 */
package app.settings4

import android.content.Context

interface ProgressAware {
    fun addListener(listener: ProgressListener)
    fun setLoading(loading: Boolean, context: Context)
}
