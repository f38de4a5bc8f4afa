package app.preorder

import io.reactivex.Single
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Tells whether choosing this store would turn a collect pre-order into an order for now.
 */
interface IsSwitchingFromCollectPreorderToNowUseCase {
    fun execute(newStore: OrderStore, isPreOrderTimeSelected: Boolean): Single<Boolean>
}
