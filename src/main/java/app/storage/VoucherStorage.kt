/*
 * Defines saving, loading and resetting a list of offer vouchers.
 */
package app.storage

import app.state2.Resettable
import uk.co.renmerex.coremodule.offers.model.CEXOfferVoucher

interface VoucherStorage : Resettable {
    fun saveVouchers(value: List<CEXOfferVoucher>)

    fun getVouchers(): List<CEXOfferVoucher>
}
