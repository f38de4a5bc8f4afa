/*
 * Models the JSON body of an authentication reply: a required account whose content holds profile
 * fields, marketing permissions and a list of cards, plus an optional token. Moshi reads and
 * writes these classes, mapping the JSON key permissionAttr1 to permissionPush. The other helpers
 * pick out digital cards by an exact match on the card type.
 */
package uk.co.renmerex.coremodule.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AuthenticationResponse(val account: Account, val token: Token?) {

  @JsonClass(generateAdapter = true)
  @Keep
  data class Account(val content: Content) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class Content(
        val title: String?,
        val firstName: String?,
        val lastName: String?,
        val promoterCode: String?,
        val email: String?,
        val customerId: String?,
        @Json(name = "permissionAttr1") val permissionPush: Boolean?,
        val permissionProfiling: Boolean?,
        val cards: List<CardsItem>,
        override val beansSequence: List<String>? = null
    ) : BeansResponse {

      /**
       * Recomputed on every access rather than stored; returns the first match in list order, or
       * null when cards is empty or has no digital card.
       */
      val firstDigitalCard
        get():
        CardsItem? = cards.find { it.isCardDigital() }

      @JsonClass(generateAdapter = true)
      @Keep
      data class CardsItem(
          val content: ContentCardsItem
      ) {

        /**
         * Case-sensitive equality, so a type of "Digital" would not count as digital.
         */
        fun isCardDigital() = content.type == CARD_TYPE_DIGITAL

        @JsonClass(generateAdapter = true)
        @Keep
        data class ContentCardsItem(
            val pointsBalance: Int,
            val pointsValueGBP: Int,
            val type: String,
            val cardNumber: String,
            val status: String
        )

        companion object {
          const val CARD_TYPE_DIGITAL = "digital"
        }
      }
    }
  }
}
