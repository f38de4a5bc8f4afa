package bytes

/**
 * Bytes held as a circular list of [Segment]s from [head]; [SegmentedByteString.write] links its
 * segments in. okio keeps its Buffer's segments internal.
 */
class Buffer {
    var head: Segment? = null

    var size: Long = 0L
}
