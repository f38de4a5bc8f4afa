/*
 * Converts CEX offer vouchers into Voucher objects, keeping the code, name and icon file name and
 * filling every other field with fixed defaults.
 */
package app.voucher

import app.offers.GiftingType
import app.offers.Voucher
import datetime.Clock
import mapping.Mapper
import uk.co.renmerex.coremodule.offers.model.CEXOfferVoucher

class CexOfferVoucherMapper(private val timeProvider: Clock) : Mapper<CEXOfferVoucher, Voucher> {
    override fun map(value: CEXOfferVoucher): Voucher {
        // firstTimeStored comes from the clock at mapping time, so mapping the same voucher twice
        // gives different timestamps.
        return Voucher(
            0,
            couponNumber = value.code,
            null,
            GiftingType.UNKNOWN,
            0,
            false,
            false,
            null,
            null,
            name = value.name,
            iconCategory = value.iconFileName,
            null,
            firstTimeStored = timeProvider.instant(),
            false,
            false,
            emptySet(),
            emptySet(),
            true,
            emptyList(),
            emptyList(),
            null
        )
    }

    /**
     * Delegates to the Mapper's mapList using map above.
     */
    fun toOffers(codes: List<CEXOfferVoucher>): List<Voucher> = mapList(codes)
}
