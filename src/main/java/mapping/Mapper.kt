package mapping

/**
 * Converts one value into another. Implementers override map or toDomain; the other name, and
 * the list forms, call it.
 */
interface Mapper<I, O> {
    fun map(value: I): O = toDomain(value)

    fun toDomain(value: I): O = map(value)

    fun toDomain(values: List<I>): List<O> = values.map { toDomain(it) }

    fun mapList(values: List<I>): List<O> = values.map(::map)
}
