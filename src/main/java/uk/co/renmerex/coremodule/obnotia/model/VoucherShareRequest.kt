/*
 * Carries one voucherId; @Keep preserves the class during code shrinking.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class VoucherShareRequest(
    val voucherId: Int
)
