package app.storefinder2

import io.reactivex.Maybe
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Gets the order store, if there is one
 */
interface GetOrderStoreUseCase {
    /**
     * Completes without emitting when there is no order store, instead of emitting null.
     */
    fun execute(): Maybe<OrderStore>
}
