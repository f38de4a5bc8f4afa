/*
 * Describes one transaction: its id (read from the JSON key "transactionId"), the store name, what
 * was earned and what was redeemed.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Transaction(
    @Json(name = "transactionId") public val id: String,
    public val storeName: String,
    public val earn: Earn,
    public val redeem: Redeem
) {
    /**
     * Earn holds both beans and vouchers, with the same two fields as Bonus.
     */
    @JsonClass(generateAdapter = true)
    public data class Earn(
        public val beans: List<Bean>,
        public val vouchers: List<Voucher>
    )

    /**
     * Redeem holds vouchers only; it has no beans list.
     */
    @JsonClass(generateAdapter = true)
    public data class Redeem(
        public val vouchers: List<Voucher>
    )
}
