/*
 * Chooses the store search radius for a selection type from two values fixed at construction.
 */
package app.storefinder2

import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class SearchRadiusProvider(private val searchRadiusAll: Double, private val searchRadiusKerbside: Double) {

    /**
     * Every type except KERBSIDE_ONLY shares searchRadiusAll. Because there is no else branch, a
     * new SelectionType value will not compile until it is mapped.
     */
    fun getRadius(selectionType: SelectionType): Double = when (selectionType) {
        SelectionType.CSD_ONLY, SelectionType.COLLECT_ONLY, SelectionType.ALL -> searchRadiusAll
        SelectionType.KERBSIDE_ONLY -> searchRadiusKerbside
    }
}
