/*
 * Response with a list of loyalty voucher groups; each group carries its codes, expiry data,
 * counts, name and image file name, and every nested type is given its own Moshi adapter.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyRewardsResponse(
    val voucherList: List<Voucher>,
) {
    @JsonClass(generateAdapter = true)
    data class Voucher(
        val codeList: List<Code>,
        val expirationDate: Long?,
        val expirationNum: Int,
        val name: String,
        val total: Int,
        val imgFileName: String
    ) {
        @JsonClass(generateAdapter = true)
        data class Code(
            val code: String,
            val expiryDate: Long,
            val status: String,
        )
    }
}
