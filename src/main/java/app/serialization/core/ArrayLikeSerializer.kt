/*
 * Sealed base for collection serializers that hold a serializer for their element type.
 */
package app.serialization.core

import kotlinx.serialization.KSerializer

sealed class ArrayLikeSerializer<Element : Any, Collection, Builder>(private val elementSerializer: KSerializer<Element>) :
    AbstractCollectionSerializer<Element, Collection, Builder>()
