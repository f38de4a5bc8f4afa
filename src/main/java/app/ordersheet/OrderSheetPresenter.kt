package app.ordersheet

import androidx.fragment.app.FragmentManager
import uk.co.renmerex.coremodule.model.OrderStore

public interface OrderSheetPresenter {

  /**
   * shouldShowDialog defaults to true, so callers must pass false to show the sheet without its dialog.
   */
  fun showOrderSheet(fragmentManager: FragmentManager, store: OrderStore, onConfirm: Function0<Unit>, shouldShowDialog: Boolean = true)
}
