/*
 * Declares a source of order stores, emitted once as a list through an RxJava Single.
 */
package app.stores

import io.reactivex.Single
import uk.co.renmerex.coremodule.model.OrderStore

interface OrderStoreProvider {

    fun getOrderStores(): Single<List<OrderStore>>
}
