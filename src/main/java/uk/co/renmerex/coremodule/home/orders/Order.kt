package uk.co.renmerex.coremodule.home.orders

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.home.orders.productMenu.model.ProductUIModel

/**
 * An order placed at a store; read and written by OrderJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Order(
    val storeName: String?,
    val storeNo8Digit: String,
    val latitude: Double,
    val longitude: Double,
    val storeAddress: StoreAddress?,
    val products: List<ProductUIModel>,
    val totalPrice: BigDecimal,
    val subTotal: BigDecimal,
    val pointsRedeemedDiscountAmount: BigDecimal,
    val pointsRedeemed: Int?,
    val isEatIn: Boolean,
    val isKerbside: Boolean
)
