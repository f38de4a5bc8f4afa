package app.ordersheet

import androidx.fragment.app.FragmentManager
import uk.co.renmerex.coremodule.model.OrderStore

public interface OrderSheetPresenter {

  /**
   * animate defaults to true, so callers must pass false to show the sheet without animation.
   */
  fun show(fragmentManager: FragmentManager, orderStore: OrderStore, onDismiss: Function0<Unit>, animate: Boolean = true)
}
