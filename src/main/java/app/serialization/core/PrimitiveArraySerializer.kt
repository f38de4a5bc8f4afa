package app.serialization.core

import kotlinx.serialization.KSerializer

/**
 * Base of the primitive array serializers such as [LongArraySerializer], whose elements go through
 * [primitiveSerializer]. kotlinx.serialization keeps its own internal.
 */
abstract class PrimitiveArraySerializer<Element : Any, Array, Builder>(primitiveSerializer: KSerializer<Element>) :
    ArrayLikeSerializer<Element, Array, Builder>(primitiveSerializer)
