/*
 * Describes list-shaped data to kotlinx.serialization as one element slot, named by its index,
 * whose descriptor serves every non-negative index. Equality and hashing combine the element
 * descriptor with serialName, which subclasses supply.
 */
package app.serialization.core

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@OptIn(SealedSerializationApi::class)
sealed class ListLikeDescriptor(private val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST

    override val elementsCount: Int = 1

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        // Any non-negative index is accepted, since all list elements share one descriptor; a
        // negative index throws IllegalArgumentException.
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun equals(other: Any?) =
        other is ListLikeDescriptor &&
                elementDescriptor == other.elementDescriptor &&
                serialName == other.serialName

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
