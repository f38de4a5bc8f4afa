package formatting

import android.content.Context
import androidx.annotation.StringRes

/**
 * Formats a greeting: the named greeting with the name, or the greeting without one when the name
 * is missing or blank.
 */
object GreetingFormatter {
    fun format(context: Context, name: String?, @StringRes namedGreeting: Int, @StringRes noNameGreeting: Int): String =
        if (name.isNullOrBlank()) context.getString(noNameGreeting) else context.getString(namedGreeting, name)
}
