package app.settings3

import java.time.Instant
import kotlinx.coroutines.flow.StateFlow

/** Stores a timestamp. */
interface TimestampStore {
    val lastOffersTimeStream: StateFlow<Instant?>

    /**
     * Null until a time has been set.
     */
    val timestamp: Instant?
    fun set(epochSecond: Instant?)
}
