/*
 * Declares how a structured value is written one element at a time: each call names the element by
 * the structure's SerialDescriptor and its index there. Typed variants write a primitive, a String
 * or a nested value through its serializer.
 */
package app.encoding

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface ElementEncoder {

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    /**
     * Answers whether an element still holding its default value is written at all.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean

    fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T)

    fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

}
