package app.serialization.core

/**
 * Base of the serializers that write a collection element by element. kotlinx.serialization keeps its own
 * sealed, so the serializers here extend this one.
 */
abstract class AbstractCollectionSerializer<Element, Collection, Builder>
