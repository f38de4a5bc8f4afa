/*
 * Extension filters that build a new ObnoTia from the current lists by applying expiry rules at
 * the given moment; the receiver is left unchanged.
 */
package app.offers

import app.expiry.isExpired
import app.expiry.isExpiredAt
import app.expiry.isOlderThanFourWeeks
import java.time.ZonedDateTime

fun ObnoTia.filterUsableOffers(now: ZonedDateTime) : ObnoTia {
    val vouchers = vouchers.filter {
        !it.status.isUnusable() && !it.isExpired(now)
    }

    val promotions = promotions.filter {
        it.isExpiredAt(now) && !it.isExpired(now)
    }

    return ObnoTia(promotions, vouchers)
}

/**
 * Vouchers here are checked only with isOlderThanFourWeeks, not by status or isExpired.
 */
fun ObnoTia.filterNotExpiredOffers(now: ZonedDateTime) : ObnoTia {
    val vouchers = vouchers.filter {
        !it.isOlderThanFourWeeks(now)
    }

    val promotions = promotions.filter {
        it.isExpiredAt(now) && !it.isOlderThanFourWeeks(now)
    }

    return ObnoTia(promotions, vouchers)
}
