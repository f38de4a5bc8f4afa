/*
 * Turns stored Voucher objects into ActiveOffer items for active-offer lists.
 */
package app.voucher

import activeoffers.ActiveOffer
import activeoffers.OfferKind
import app.offers.Voucher
import mapping.Mapper

class StoredOfferToActiveOfferMapper : Mapper<Voucher, ActiveOffer>{
    /**
     * Every result has kind VOUCHER and isOptedIn true whatever the voucher's own fields say; the
     * last argument is null.
     */
    override fun map(value: Voucher): ActiveOffer {
        return ActiveOffer(
            id = value.id,
            title = value.name,
            icon = value.iconCategory,
            kind = OfferKind.VOUCHER,
            isOptedIn = true,
            null
        )
    }

    fun toActiveOffers(offers: List<Voucher>): List<ActiveOffer> = mapList(offers)
}
