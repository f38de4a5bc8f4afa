package app.domain.usecase

import app.domain.model.OrderHistory
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the account's past orders.
 */
interface GetOrderHistoryUseCase {
    fun execute(): Single<OrderHistory>
}
