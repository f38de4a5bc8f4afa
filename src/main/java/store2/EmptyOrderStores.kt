/*
 * Order store provider that always succeeds with an empty list and never fails.
 */
package store2

import app.stores.OrderStoreProvider
import io.reactivex.Single
import uk.co.renmerex.coremodule.model.OrderStore

class EmptyOrderStores : OrderStoreProvider {

    override fun getOrderStores(): Single<List<OrderStore>> = Single.just(emptyList())
}
