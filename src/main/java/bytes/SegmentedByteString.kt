/*
 * Represents one logical byte string spread over several byte arrays without joining them. The
 * directory holds, for each segment, its cumulative end offset in the logical string, followed
 * after segments.size entries by its start position inside its own array. Reads, comparisons,
 * hashing and digests find the segment for a logical offset and translate it to an array position,
 * stepping segment by segment. Hex, base64, lowercase and toString join everything into one
 * contiguous ByteString first.
 */
package bytes

import bytesutil.segmentIndexOf
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * With 3 bytes starting at position 2 and 4 bytes starting at 0, directory is [3, 7, 2, 0] and
 * size is 7; the superclass gets the empty array, and the overrides below read segments instead.
 */
class SegmentedByteString(
    @Transient val segments:  Array<ByteArray>,
    @Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.internalArray()) {

    /**
     * Builds a contiguous copy so the single-array versions in ByteString can be reused.
     */
    private fun asByteString() = ByteString(joinSegments())

    /** Copies the bytes of all segments, in order, into one new array. */
    fun joinSegments(): ByteArray {
        val result = ByteArray(size)

        var segmentOffset = 0
        var resultOffset = 0
        for (s in 0 until segments.size) {
            // With the example directory, the second pass copies 7 - 3 = 4 bytes starting at
            // position 0.
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segmentSize = nextSegmentOffset - segmentOffset
            val segment = segments[s]
            segment.copyInto(result, resultOffset, segmentPos, segmentPos + segmentSize)
            resultOffset += segmentSize
            segmentOffset = nextSegmentOffset
        }

        return result
    }

    override val size: Int
        get() = directory[segments.size - 1]

    override fun base64()         = asByteString().base64()
    override fun toAsciiLowercase() = asByteString().toAsciiLowercase()
    override fun hex()            = asByteString().hex()


    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset = offset
        val endOffset = offset + byteCount
        // Each pass covers the rest of one segment or stops at endOffset; offset 2, count 4 over
        // the example takes 1 byte from position 4 of the first array, then 3 bytes from position
        // 0 of the second.
        var segmentIndex = segmentIndexOf(this, offset)
        while (offset < endOffset) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val len = minOf(endOffset, segmentOffset + segmentSize) - offset
            val pos = segmentPos + (offset - segmentOffset)
            val element = segments[segmentIndex]

            // Shares the segment's bytes with the buffer instead of copying them
            val segment = Segment(
                    element, pos, pos + len,true, false)
            val head = buffer.head
            // An empty buffer gets a one-element circular list; otherwise the segment is pushed
            // after head.prev, the tail, so it is appended.
            if (head == null) {
                segment.prev = segment
                segment.next = segment.prev
                buffer.head = segment.next
            } else {
                val prev = head.prev
                prev!!.push(segment)
            }
            offset += len
            segmentIndex++
        }
        buffer.size = buffer.size + byteCount
    }

    override fun getByte(pos: Int): Byte {
        Util.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segmentIndex = segmentIndexOf(this, pos)
        val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
        val segmentPos = directory[segments.size + segmentIndex]
        // In the example, pos 5 lying in the second segment gives segmentOffset 3 and reads that
        // array at 5 - 3 + 0 = 2.
        return segments[segmentIndex][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        var otherOffset = otherOffset
        var offset = offset
        // An out-of-range request on this side returns false instead of throwing.
        if (offset < 0 || offset > this.size - byteCount) {
            return false
        }

        val endOffset = byteCount + offset
        var segmentIndex = segmentIndexOf(this, offset)
        while (offset < endOffset) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val stepSize = minOf(endOffset, segmentOffset + segmentSize) - offset

            // otherOffset advances with offset so both sides stay aligned across segment
            // boundaries.
            if (!other.rangeEquals(otherOffset, segments[segmentIndex], segmentPos + (offset - segmentOffset), stepSize)) {
                return false
            }

            otherOffset += stepSize
            offset += stepSize
            segmentIndex++
        }

        return true
    }

    override fun rangeEquals(
        offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        if (offset < 0 || offset > this.size - byteCount
            || otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        val endIndex = byteCount + offset
        var segmentIndex = segmentIndexOf(this, offset)
        while (offset < endIndex) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentOffset2 = directory[segments.size + segmentIndex]
            val stepSize = minOf(endIndex, segmentOffset + segmentSize) - offset

            if (!Util.arrayRangeEquals(
                    segments[segmentIndex],
                    segmentOffset2 + (offset - segmentOffset),
                    other,
                    otherOffset,
                    stepSize)) {
                return false
            }

            otherOffset += stepSize
            offset += stepSize
            segmentIndex++
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        // Equal size plus a full range match means equal content, however either side is split.
        return other === this || other is ByteString && other.size == size
                && rangeEquals(0, other, 0, size)
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so content whose hash is 0 is recomputed on every
        // call.
        var result = hashCode
        if (result != 0) return result

        result = 1
        var segmentOffset = 0
        var s = 0
        val segmentCount = segments.size
        while (s < segmentCount) {
            var j = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val segmentLimit = nextSegmentOffset - segmentOffset + j
            while (j < segmentLimit) {
                // Folds bytes in logical order from 1 as result * 31 + byte, so segment boundaries
                // don't change the value.
                result = result * 31 + segment [j]
                j++
            }
            s++
            segmentOffset = nextSegmentOffset
        }

        hashCode = result
        return result
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun digest(algorithm: String): ByteString {
        // Feeding slices in logical order gives the same digest as the joined bytes.
        val digest = MessageDigest.getInstance(algorithm)
        var s = 0
        var segmentOffset = 0
        val segmentCount = segments.size
        while (s < segmentCount) {
            val offset = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            digest.update(segments[s], offset, nextSegmentOffset - segmentOffset)
            s++
            segmentOffset = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    override fun toByteArray(): ByteArray {
        return joinSegments()
    }

    override fun toString(): String {
        return asByteString().toString()
    }
}
