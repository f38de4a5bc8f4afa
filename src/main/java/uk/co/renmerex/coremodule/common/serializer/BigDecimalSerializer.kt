/*
 * kotlinx.serialization serializer that writes a BigDecimal as its string form, not as a
 * floating-point number, so precision is kept.
 */
package uk.co.renmerex.coremodule.common.serializer

import androidx.annotation.Keep
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Keep
class BigDecimalSerializer : KSerializer<BigDecimal> {

  /**
   * The STRING kind makes formats write the value as a quoted string.
   */
  override val descriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): BigDecimal {
    return BigDecimal(decoder.decodeString())
  }

  override fun serialize(encoder: Encoder, value: BigDecimal) {
    // toString may give exponent form such as 1E+3, which the BigDecimal constructor reads back to
    // the same value.
    encoder.encodeString(value.toString())
  }
}
