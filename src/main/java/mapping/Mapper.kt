package mapping

/**
 * Converts one value into another.
 */
interface Mapper<I, O> {
    fun map(value: I): O
}
