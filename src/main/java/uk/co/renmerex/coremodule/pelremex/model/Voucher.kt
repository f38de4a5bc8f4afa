/*
 * A voucher name and quantity, annotated for a generated Moshi adapter.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Voucher(
    val name: String,
    val quantity: Int
)
