/*
 * Maps each store finder selection type to the string resource id for its tab label; callers
 * resolve the id to text.
 */
package app.storefinder2

import uk.co.renmerex.storefindermodule.R
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class SelectionTypeLabelMapper {

    /**
     * There is no else branch, so adding a SelectionType value breaks compilation until it gets a
     * label.
     */
    fun getLabelRes(selectionType: SelectionType): Int = when (selectionType) {
        SelectionType.CSD_ONLY -> R.string.stores_csd_tab
        SelectionType.COLLECT_ONLY -> R.string.stores_collect_tab
        SelectionType.KERBSIDE_ONLY -> R.string.stores_kerbside_tab
        SelectionType.ALL -> R.string.stores_all_tab
    }
}
