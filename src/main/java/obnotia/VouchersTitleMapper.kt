/*
 * Builds the title for a list of voucher items from the expiry of the first item.
 */
package obnotia

import app.di.context.ResourceStrings
import app.rewards.RewardListItem
import datetime.format
import mapping.Mapper
import res.PatternIds

class VouchersTitleMapper(
    private val stringProvider: ResourceStrings
) : Mapper<List<RewardListItem.VoucherItem>, String?> {
    /**
     * An empty list, or a first item with no expiryDate, gives null.
     */
    override fun map(value: List<RewardListItem.VoucherItem>) =
        if (value.isNotEmpty()) {
            val firstItem = value.first()
            if (firstItem.expiryDate == null) {
                null
            } else {
                val itemsWithSameExpiry =
                    value.filter { item -> item.expiry == firstItem.expiry }
                // If some items expire differently from the first, only the matching ones are
                // counted. For example, 2 matching items out of 5 give the plural expiring text
                // for 2, with the first item's date. If every item matches, the first item's own
                // expiry text is returned.
                if (value.size != itemsWithSameExpiry.size) {
                    val size = itemsWithSameExpiry.size
                    val expiryDate = firstItem.expiryDate?.format()
                    stringProvider.getPluralString(
                        PatternIds.vouchers_expiring,
                        size,
                        itemsWithSameExpiry.size,
                        expiryDate ?: ""
                    )
                } else {
                    firstItem.expiry
                }
            }
        } else {
            null
        }
}
