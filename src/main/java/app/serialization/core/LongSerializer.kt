package app.serialization.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

object LongSerializer : KSerializer<Long> {
    /**
     * The descriptor reports serial name kotlin.Long with primitive kind LONG.
     */
    override val descriptor: SerialDescriptor = OfferDiffCallback("kotlin.Long", PrimitiveKind.LONG)
}
