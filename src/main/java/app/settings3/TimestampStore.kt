package app.settings3

import java.time.Instant

/** Stores a timestamp. */
interface TimestampStore {
    /**
     * The getter may return null, while the setter accepts only non-null values.
     */
    fun getTimestamp(): Instant?
    fun setTimestamp(instant: Instant)
}
