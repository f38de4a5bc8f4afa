/*
 * Holds up to ten HTTP/2 setting values indexed by id, with a bit mask marking which ids were
 * assigned, so an explicit zero differs from an unset id. Typed getters fall back to defaults when
 * a bit is clear, and merge copies only the other instance's assigned ids.
 */
package app.http2

class Settings2 {

    private val values: IntArray = IntArray(10)
    private var assignedFlags: Int = 0

    fun set(id: Int, value: Int): Settings2 =
        apply {
            // Ids outside 0..9 are dropped silently, leaving both the values and the mask
            // unchanged.
            if (id in values.indices) {
                // For id 7 the bit is 128, and setting the same id again keeps one bit, so size()
                // counts distinct ids.
                val bit = 1 shl id
                assignedFlags = assignedFlags or bit
                values[id] = value
            }
        }

    fun isSet(id: Int): Boolean =
        (assignedFlags and (1 shl id)) != 0

    /**
     * Reads the slot without checking the mask, so an unset id returns 0.
     */
    fun get(id: Int): Int =
        values[id]

    fun size(): Int =
        Integer.bitCount(assignedFlags)

    fun getHeaderTableSize(): Int =
        if ((assignedFlags and (1 shl HEADER_TABLE_SIZE)) != 0)
            values[HEADER_TABLE_SIZE]
        else -1

    fun getMaxConcurrentStreams(): Int =
        if ((assignedFlags and (1 shl MAX_CONCURRENT_STREAMS)) != 0)
            values[MAX_CONCURRENT_STREAMS]
        else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int =
        if ((assignedFlags and (1 shl MAX_FRAME_SIZE)) != 0)
            values[MAX_FRAME_SIZE]
        else defaultValue

    fun getInitialWindowSize(): Int =
        if ((assignedFlags and (1 shl INITIAL_WINDOW_SIZE)) != 0)
            values[INITIAL_WINDOW_SIZE]
        else DEFAULT_INITIAL_WINDOW_SIZE

    fun merge(other: Settings2) {
        for (i in 0 until SETTINGS_COUNT) {
            if (other.isSet(i)) {
                set(i, other.get(i))
            }
        }
    }

    companion object {
        const val HEADER_TABLE_SIZE = 1
        const val MAX_CONCURRENT_STREAMS = 4
        const val MAX_FRAME_SIZE = 5
        const val INITIAL_WINDOW_SIZE = 7
        const val SETTINGS_COUNT: Int = 10
        const val DEFAULT_INITIAL_WINDOW_SIZE: Int = 65_535
    }
}
