/*
 * Moshi adapter that reads a JSON string into a BigDecimal and writes it back as a string, so no
 * digits are lost.
 */
package uk.co.renmerex.coremodule.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {

  @FromJson fun fromJson(value: String): BigDecimal = BigDecimal(value)

  @ToJson fun toJson(value: BigDecimal): String = value.toString()
}
