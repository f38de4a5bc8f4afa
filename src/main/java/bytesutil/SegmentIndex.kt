package bytesutil

import bytes.SegmentedByteString

/** The index of the segment that holds byte [pos]: the first whose cumulative end lies past it. */
fun segmentIndexOf(byteString: SegmentedByteString, pos: Int): Int {
    val i = byteString.directory.binarySearch(pos + 1, 0, byteString.segments.size)
    return if (i >= 0) i else i.inv()
}
