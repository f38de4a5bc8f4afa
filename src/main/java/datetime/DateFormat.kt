/*
 * Formats a ZonedDateTime as day/month/two-digit-year, reusing one lazily built formatter.
 */
package datetime

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private val formatterLazy = lazy {
    DateTimeFormatter.ofPattern("dd/MM/yy")
}

private val formatter by formatterLazy

fun ZonedDateTime.format(): String = format(formatter)
