/*
 * Turns a bonus entry from the reward history into one transaction, or into none when it holds no
 * beans.
 */
package rewards.transactions

import java.util.Date

import uk.co.renmerex.coremodule.pelremex.model.Bonus
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class BonusBeansToTransactionMapper(
    private val beansTypeToTransactionTypeMapper: BeansTypeToTransactionTypeMapper,
    private val beansToPointListMapper: BeansToPointListMapper
) {

    internal fun mapBonus(bonus: Bonus, date: Date): Transaction? {
        // This guard must come before first() below, which throws on an empty list.
        if (bonus.beans.isEmpty()) return null

        // Only the first bean's name sets the type for the whole transaction, while every bean
        // becomes a point; id, store and site are left blank and quantity is fixed at 1.
        return Transaction(
            id = "",
            type = beansTypeToTransactionTypeMapper.mapBeansType(bonus.beans.first().name),
            quantity = 1,
            storeName = "",
            date = date,
            usedVouchers = listOf(),
            earnedPoints = beansToPointListMapper.mapBeansToPoints(bonus.beans),
            siteId = ""
        )
    }
}
