package app.encoding

import xh.e_2
import zh.d_2

interface ElementEncoder {

    /**
     * index is the element's position within descriptor, and every method here takes it alongside
     * the descriptor.
     */
    fun encodeDoubleElement(descriptor: d_2, index: Int, value: Double)

    fun shouldEncodeElementDefault(descriptor: d_2, index: Int): Boolean

    fun encodeIntElement(descriptor: d_2, index: Int, value: Int)

    fun encodeStringElement(descriptor: d_2, index: Int, value: String)

    fun encodeBooleanElement(descriptor: d_2, index: Int, value: Boolean)

    fun <T> encodeSerializableElement(descriptor: d_2, index: Int, serializer: e_2<T>, value: T)

    /**
     * Unlike encodeSerializableElement, value may be null here, while T itself is bound to
     * non-null types.
     */
    fun <T : Any> encodeNullableSerializableElement(descriptor: d_2, index: Int, serializer: e_2<T>, value: T?)

    fun encodeLongElement(descriptor: d_2, index: Int, value: Long)

}
