package history

import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point

/**
 * What a transaction is about, as the history's icons, labels and amounts need it.
 */
object TransactionFlags {
    /** Promotional beans get the special icon, whatever the type. */
    fun isSpecialIcon(transaction: Transaction): Boolean =
        transaction.points.any { it.code == Point.Code.PROMOTIONAL_BEAN }

    /** A transaction that moved beans, rather than points. */
    fun isForBeans(transaction: Transaction): Boolean = transaction.points.isNotEmpty()

    /** A lottery win that names its prize. */
    fun isPrize(transaction: Transaction): Boolean = transaction.prizeDescription.isNotEmpty()
}
