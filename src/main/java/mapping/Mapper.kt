package mapping

/**
 * Converts one value into another.
 */
interface Mapper<I, O> {
    fun map(value: I): O

    fun mapList(values: List<I>): List<O> = values.map(::map)
}
