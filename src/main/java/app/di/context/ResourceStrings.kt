/*
 * Wraps a Context to resolve string and plural resources with format arguments.
 */
package app.di.context

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class ResourceStrings(private val context: Context) {

    fun getString(@StringRes stringRes: Int, vararg args: Any): String {
        return context.getString(stringRes, *args)
    }

    fun getPluralString(
            @PluralsRes pluralStringRes: Int,
            quantity: Int,
            vararg formatArgs: Any
    ): String {
        // quantity only picks the plural form; it fills a placeholder only if it is also passed in
        // formatArgs.
        return context.resources.getQuantityString(pluralStringRes, quantity, *formatArgs)
    }
}
