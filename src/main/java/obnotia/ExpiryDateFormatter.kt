/*
 * Builds the localized expiry label for an optional date, and returns null when there is no date.
 */
package obnotia

import app.di.context.ResourceStrings
import datetime.format
import strings.StringIds
import java.time.ZonedDateTime

fun formatExpiry(
    time: ZonedDateTime?,
    useAlternate: Boolean,
    stringProvider: ResourceStrings
): String? {
    return formatDate(time, useAlternate, stringProvider)
}

private fun formatDate(
    time: ZonedDateTime?,
    useAlternate: Boolean,
    stringProvider: ResourceStrings
): String? {
    return if (time == null) {
        null
    } else {
        // The alternate flag picks the expired-on string instead of expires-on, and both receive
        // the formatted date as their argument.
        stringProvider.getString(
            if (useAlternate) StringIds.expiredOn else StringIds.expiresOn,
            time.format()
        )
    }
}
