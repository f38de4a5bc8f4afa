package orders

import java.math.BigDecimal
import java.util.Date
import uk.co.renmerex.coremodule.commerce.model.Cart

/**
 * A past order: when and where it was placed, what it held, what it cost and how far it got.
 */
data class Order(
    val date: Date,
    val store: Store,
    val products: List<Cart.Item>,
    val total: BigDecimal,
    val status: OrderStatus,
    val isCsd: Boolean,
) {
    data class Store(val storeName: String)

    enum class OrderStatus { RECEIVED, PENDING, PROCESSING, IN_DELIVERY, COMPLETE, CANCELED, UNKNOWN }
}
