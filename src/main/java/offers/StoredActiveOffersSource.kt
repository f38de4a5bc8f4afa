package offers

import kotlinx.coroutines.flow.f_2
import offersmodel.ActiveOffer

/**
 * execute() returns the stored active offers as f_2 of whole lists.
 */
interface StoredActiveOffersSource {
    fun execute(): f_2<List<ActiveOffer>>
}
