package bytes

/**
 * A slice of [data] from [pos] until [limit], linked to its neighbours in a [Buffer]. [shared] marks
 * bytes that other owners also read, [owner] the segment that may write them. okio keeps its own internal.
 */
class Segment(
    val data: ByteArray,
    val pos: Int,
    val limit: Int,
    val shared: Boolean,
    val owner: Boolean
) {
    var next: Segment? = null

    var prev: Segment? = null

    /** Links [segment] in right after this one and returns it. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }
}
