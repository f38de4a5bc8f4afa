/*
 * Immutable product record with BigDecimal prices, where priceEatIn and image may be null, plus
 * lists of options and categories, an availability flag and calorie information.
 */
package uk.co.renmerex.coremodule.commerce.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ProductItem(
    val sku: String,
    val name: String,
    val price: BigDecimal,
    val priceEatIn: BigDecimal?,
    val image: ProductImage?,
    val status: Int,
    val options: List<ProductOption>,
    val description: String,
    val categories: List<ProductCategory>,
    val type: String,
    val isAvailable: Boolean,
    val calorieInformation: ProductCalorieInformation,
)
