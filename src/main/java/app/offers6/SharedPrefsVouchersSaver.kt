/*
 * Saves the opted-in voucher rows from a list through VoucherStorage. Each saved voucher keeps one
 * code, its name and its icon file name.
 */
package app.offers6

import app.storage.VoucherStorage
import app.vouchers.VoucherSubmitter
import app.rewards.RewardListItem
import app.rewards.RewardListItem.CexVoucherItem
import uk.co.renmerex.coremodule.offers.model.CEXOfferVoucher

class SharedPrefsVouchersSaver(
    private val sharedPrefsSelectedVouchersStorage: VoucherStorage
) : VoucherSubmitter {

    override suspend fun submitVouchers(voucherItems: List<RewardListItem>) {
        // Each voucher keeps the code with the earliest expiryDate; an item with no codes is still
        // saved, with an empty code.
        val selectedVouchers = voucherItems
            .filterIsInstance<CexVoucherItem>()
            .filter { it.isOptedIn }
            .map { cexVoucherItem ->
                cexVoucherItem.codeList.minByOrNull { it.expiryDate }?.code.orEmpty()
                    .let { firstCode ->
                        CEXOfferVoucher(
                            code = firstCode,
                            name = cexVoucherItem.name,
                            iconFileName = cexVoucherItem.iconFileName
                        )
                    }
            }

        // Called even when nothing is opted in, in which case it passes an empty list.
        sharedPrefsSelectedVouchersStorage.saveVouchers(selectedVouchers)
    }
}
