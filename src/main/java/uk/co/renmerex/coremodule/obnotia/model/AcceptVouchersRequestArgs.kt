/*
 * Pairs a voucher share code with a from-registration flag.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class AcceptVouchersRequestArgs(
    val shareCode: String,
    val isFromRegistration: Boolean
)
