/*
 * Turns a redeemed voucher into a used-voucher entry that keeps its name and quantity, with
 * reference 0 and natural name null; the type is empty when beans were earned and "reward"
 * otherwise.
 */
package rewards.transactions

import uk.co.renmerex.coremodule.pelremex.model.Voucher
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class VoucherRedeemedToUsedVoucherMapper {

    internal fun map(voucherRedeemed: Voucher, hasEarnedBeans: Boolean): Transaction.UsedVoucher =
        Transaction.UsedVoucher(
            reference = 0,
            description = voucherRedeemed.name,
            naturalName = null,
            type = if (hasEarnedBeans) "" else "reward",
            quantity = voucherRedeemed.quantity
        )
}
