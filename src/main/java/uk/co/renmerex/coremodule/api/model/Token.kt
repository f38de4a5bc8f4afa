/*
 * Token model whose optional content carries two required strings, refreshAfter and value, with
 * Moshi-generated adapters.
 */
package uk.co.renmerex.coremodule.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Token(
  val content: ContentToken?
) {
  @Keep
  @JsonClass(generateAdapter = true)
  data class ContentToken(
    val refreshAfter: String,
    val value: String
  )
}
