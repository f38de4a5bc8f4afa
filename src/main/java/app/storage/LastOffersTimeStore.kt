/*
 * Stores when the offers screen was last seen, as epoch seconds. Each set call is mirrored into a
 * StateFlow, which starts from the stored value.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.TimestampStore
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LastOffersTimeStore(
    private val preferences: SharedPreferences
) : TimestampStore {

    private val lastOffersTimeFlow: MutableStateFlow<Instant?> = MutableStateFlow(timestamp)
    override val lastOffersTimeStream: StateFlow<Instant?> = lastOffersTimeFlow

    /**
     * -1 marks an absent key and maps to null; a stored 1700000000 becomes
     * Instant.ofEpochSecond(1700000000).
     */
    override val timestamp: Instant?
        get() = preferences.getLong(LAST_TIME_ON_OFFERS_SCREEN, -1).let { epoch ->
            if (epoch == -1L) null else Instant.ofEpochSecond(epoch)
        }

    /**
     * A null argument writes nothing to preferences but still publishes null to the stream.
     */
    override fun set(epochSecond: Instant?) {
        epochSecond?.let { epoch ->
            preferences
                .edit().putLong(LAST_TIME_ON_OFFERS_SCREEN, epoch.epochSecond)
                .apply()
        }
        lastOffersTimeFlow.value = epochSecond
    }

    private companion object {
        const val LAST_TIME_ON_OFFERS_SCREEN = "LAST_TIME_ON_OFFERS_SCREEN"
    }
}
