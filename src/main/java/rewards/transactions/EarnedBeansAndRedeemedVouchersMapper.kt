/*
 * Combines the beans earned and the vouchers redeemed in one purchase into a single ISSUANCE
 * transaction, and returns null when both lists are empty. One beans check drives both the
 * quantity and each used voucher's type, which VoucherRedeemedToUsedVoucherMapper turns into an
 * empty type or "reward".
 */
package rewards.transactions

import java.util.Date

import uk.co.renmerex.coremodule.pelremex.model.Transaction as EarnAndRedeemTransaction
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class EarnedBeansAndRedeemedVouchersMapper(
    private val voucherRedeemedToUsedVoucherMapper: VoucherRedeemedToUsedVoucherMapper,
    private val beansToPointListMapper: BeansToPointListMapper
) {

    /**
     * True exactly when the transaction earned at least one bean.
     */
    private fun hasRedeemedVouchers(transaction: EarnAndRedeemTransaction) =
        transaction.earn.beans.isNotEmpty()

    internal fun map(transaction: EarnAndRedeemTransaction, date: Date): Transaction? {
        val earnAndRedeemVouchers = transaction.redeem.vouchers

        // Example: no beans and two redeemed vouchers still yield a transaction, with quantity 0
        // and each voucher typed "reward"; one bean and no vouchers give quantity 1 and an empty
        // voucher list.
        return if (transaction.earn.beans.isEmpty() && earnAndRedeemVouchers.isEmpty()) {
            null
        } else {
            Transaction(
                id = transaction.id,
                type = Transaction.Type.ISSUANCE,
                quantity = if (hasRedeemedVouchers(transaction)) 1 else 0,
                storeName = transaction.storeName,
                date = date,
                usedVouchers = earnAndRedeemVouchers.map {
                    voucherRedeemedToUsedVoucherMapper.map(it, hasRedeemedVouchers(transaction))
                },
                earnedPoints = beansToPointListMapper.mapBeansToPoints(transaction.earn.beans),
                siteId = ""
            )
        }
    }
}
