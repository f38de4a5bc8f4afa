/*
 * Holds the wallet list from a response, read from the JSON key walletList; in each Wallet only
 * lastModified is nullable.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletResponse(
  @Json(name = "walletList")
  val wallets: List<Wallet>
) {
  @JsonClass(generateAdapter = true)
  data class Wallet(
    val currencyId: String,
    val amount: Int,
    val gppUserId: String,
    val lastModified: Long?
  )
}
