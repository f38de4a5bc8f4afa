/*
 * Picks a voucher's subtitle: an unlimited-use text with or without an expiry, or otherwise a
 * plural text for the use count.
 */
package obnotia

import app.di.context.ResourceStrings
import app.offers.Voucher
import mapping.Mapper
import res.PatternIds
import res.StringIds

class VoucherSubtitleMapper(
    private val stringProvider: ResourceStrings
) : Mapper<Voucher, String> {
    /**
     * Expiry is checked only for unlimited-use vouchers. For the rest, useQuantity is passed both
     * as the quantity and as the format argument.
     */
    override fun map(value: Voucher): String = when {
        value.unlimitedUse && value.expiry != null ->
            stringProvider.getString(StringIds.voucher_unlimited_use_with_expiry)
        value.unlimitedUse && value.expiry == null ->
            stringProvider.getString(StringIds.voucher_unlimited_use)
        else -> stringProvider
            .getPluralString(
                PatternIds.voucher_uses,
                value.useQuantity,
                value.useQuantity
            )
    }
}
