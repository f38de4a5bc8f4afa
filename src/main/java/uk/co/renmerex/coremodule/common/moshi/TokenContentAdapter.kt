/*
 * Moshi adapter that stores a Token.ContentToken as a JSON string holding the token's own JSON,
 * which is parsed and written leniently by the given Moshi instance.
 */
package uk.co.renmerex.coremodule.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import uk.co.renmerex.coremodule.api.model.Token

class TokenContentAdapter(private val moshi: Moshi) {

  @FromJson fun fromJson(value: String): Token.ContentToken {
    // If the inner text is the JSON literal null, the cast throws.
    return moshi.adapter(Token.ContentToken::class.java).lenient().fromJson(value) as Token.ContentToken
  }

  @ToJson fun toJson(value: Token.ContentToken): String {
    return moshi.adapter(Token.ContentToken::class.java).lenient().toJson(value)
  }
}
