package app.domain.usecase

import app.domain.model.OrderHistory
import io.reactivex.rxjava3.core.Single

/**
 * This app places no orders and reads them from no service, so its order history is empty.
 */
class NoOrdersHistoryUseCase : GetOrderHistoryUseCase {
    override fun execute(): Single<OrderHistory> = Single.fromCallable { OrderHistory(emptyList()) }
}
