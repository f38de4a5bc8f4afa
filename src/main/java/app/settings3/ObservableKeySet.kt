package app.settings3

import app.state2.Resettable
import kotlinx.coroutines.flow.Flow

/**
 * Represents a set of keys that can be observed.
 */
interface ObservableKeySet : Resettable {
    /**
     * Each emission is a whole Set of keys, not a single change.
     */
    fun observeKeys(): Flow<Set<String>>
}
