package bytes

import java.security.MessageDigest
import okio.ByteString.Companion.toByteString

/**
 * An immutable run of bytes, the base of [SegmentedByteString]. okio keeps its own constructor and
 * internals closed, so this one stands in its place; text encodings go through okio.
 */
open class ByteString(private val data: ByteArray) {

    /** The cached [hashCode]; 0 until computed. */
    @Transient
    var hashCode: Int = 0

    open val size: Int
        get() = data.size

    fun internalArray(): ByteArray = data

    open fun base64(): String = data.toByteString().base64()

    open fun hex(): String = data.toByteString().hex()

    open fun toAsciiLowercase(): ByteString = ByteString(data.toByteString().toAsciiLowercase().toByteArray())

    open fun digest(algorithm: String): ByteString = ByteString(MessageDigest.getInstance(algorithm).digest(data))

    open fun getByte(pos: Int): Byte = data[pos]

    open fun toByteArray(): ByteArray = data.copyOf()

    /** Appends bytes [offset] until offset + [byteCount] to [buffer], sharing this array. */
    open fun write(buffer: Buffer, offset: Int, byteCount: Int) =
        SegmentedByteString(arrayOf(data), intArrayOf(data.size, 0)).write(buffer, offset, byteCount)

    open fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean =
        other.rangeEquals(otherOffset, data, offset, byteCount)

    open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
        offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount)

    override fun equals(other: Any?): Boolean =
        other === this || other is ByteString && other.size == size && other.rangeEquals(0, data, 0, size)

    override fun hashCode(): Int {
        if (hashCode == 0) hashCode = data.contentHashCode()
        return hashCode
    }

    override fun toString(): String = "ByteString(${hex()})"

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
