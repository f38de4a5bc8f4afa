package offers

import kotlinx.coroutines.flow.Flow
import activeoffers.ActiveOffer

/**
 * execute() returns the stored active offers as a Flow of whole lists.
 */
interface StoredActiveOffersSource {
    fun execute(): Flow<List<ActiveOffer>>
}
