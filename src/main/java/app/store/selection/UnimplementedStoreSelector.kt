/*
 * Implements OrderSheetPresenter so that every showOrderSheet call throws IllegalStateException;
 * no sheet appears and onComplete is never invoked.
 */
package app.store.selection

import androidx.fragment.app.FragmentManager
import app.ordersheet.OrderSheetPresenter
import uk.co.renmerex.coremodule.model.OrderStore

class UnimplementedStoreSelector : OrderSheetPresenter {

    override fun showOrderSheet(
        manager: FragmentManager,
        selectedStore: OrderStore,
        onComplete: () -> Unit,
        dismissable: Boolean
    ) = throw IllegalStateException("Not implemented")
}
