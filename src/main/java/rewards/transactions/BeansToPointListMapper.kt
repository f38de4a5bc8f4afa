/*
 * Turns each bean into a standard-bean point carrying that bean's quantity, keeping list order and
 * size.
 */
package rewards.transactions

import uk.co.renmerex.coremodule.pelremex.model.Bean
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class BeansToPointListMapper {

    internal fun mapBeansToPoints(beans: List<Bean>): List<Transaction.Point> {
        return beans.map { Transaction.Point(Transaction.Point.Type.STANDARD_BEAN, it.quantity) }.toList()
    }
}
