/*
 * Exposes the accepted share reward ids as a StateFlow seeded from preferences at construction.
 * Clear empties both the stored set and the flow.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.ObservableKeySet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ShareRewardsIdsStore(
    private val preferences: SharedPreferences
) : ObservableKeySet {
    /**
     * Seeds from the acceptedIds getter, copying into a new set. After construction, the flow
     * changes only in clear.
     */
    private val acceptedIdsFlow: MutableStateFlow<Set<String>> =
        MutableStateFlow(acceptedIds.orEmpty().toSet())

    override fun observeKeys(): StateFlow<Set<String>> = acceptedIdsFlow.asStateFlow()

    override fun clear() {
        preferences
            .edit().remove(SHARE_REWARDS_ACCEPTED_IDS)
            .apply()

        // Resets the flow right after the removal so observers see an empty set without rereading
        // preferences.
        acceptedIdsFlow.value = emptySet()
    }

    /**
     * Falls back to an empty set when the key is missing.
     */
    val acceptedIds: Set<String>?
        get() = preferences.getStringSet(SHARE_REWARDS_ACCEPTED_IDS, mutableSetOf())

    private companion object {
        const val SHARE_REWARDS_ACCEPTED_IDS = "SHARE_REWARDS_ACCEPTED_IDS"
    }
}
