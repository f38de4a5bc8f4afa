/*
 * Wraps another serializer and forwards encoding and decoding to it unchanged, while exposing a
 * NullableDescriptor built from the wrapped serializer's descriptor. Two wrappers are equal, and
 * hash the same, when they are of the same class and wrap equal serializers.
 */
package app.serialization.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableSerializer<T : Any>(private val serializer: KSerializer<T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = NullableDescriptor(serializer.descriptor)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(serializer, value)

    override fun deserialize(decoder: Decoder): T = decoder.decodeSerializableValue(serializer)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        other as NullableSerializer<*>
        return serializer == other.serializer
    }

    override fun hashCode(): Int = serializer.hashCode()
}
