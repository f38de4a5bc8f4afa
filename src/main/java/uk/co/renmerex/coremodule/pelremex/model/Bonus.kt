/*
 * Groups the beans and vouchers that make up one bonus.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Bonus(
    public val beans: List<Bean>,
    public val vouchers: List<Voucher>
)
