/*
 * Holds a shareCode and its couponIds; @Keep preserves it during shrinking.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class VoucherShareResponse(
    val shareCode: String,
    val couponIds: List<String>
)
