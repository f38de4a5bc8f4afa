/*
 * Saves the selected vouchers as one JSON string and reads them back through JsonConverter.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.JsonConverter
import uk.co.renmerex.coremodule.offers.model.CEXOfferVoucher

class VoucherStore(
    private val preferences: SharedPreferences,
    private val serialiser: JsonConverter,
) : VoucherStorage {

    override fun clear() {
        preferences.edit().remove(SELECTED_VOUCHERS).apply()
    }

    /**
     * Overwrites the whole stored list; an empty input is stored as its JSON form rather than
     * removed.
     */
    override fun saveVouchers(value: List<CEXOfferVoucher>) {
        preferences.edit().putString(SELECTED_VOUCHERS, serialiser.toJson(value)).apply()
    }

    /**
     * Parses the stored JSON as an array and converts it to a list; a missing key or any null
     * along the chain yields an empty list.
     */
    override fun getVouchers(): List<CEXOfferVoucher> {
        return preferences.getString(SELECTED_VOUCHERS, null)
            ?.let { source -> serialiser.fromJson(source, Array<CEXOfferVoucher>::class.java) }
            ?.toList()
            ?: emptyList()
    }

    companion object {
        private const val SELECTED_VOUCHERS = "SELECTED_VOUCHERS"
    }
}
