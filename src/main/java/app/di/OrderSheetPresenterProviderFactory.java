package app.di;

import app.ordersheet.OrderSheetPresenter;
import app.store.selection.UnimplementedStoreSelector;
import vc.c_2;
import vc.f_2;

public final class OrderSheetPresenterProviderFactory implements c_2<OrderSheetPresenter> {
  /**
   * Takes an already-resolved selector; the presenter is what bindStartCartMigration returns for
   * it.
   */
  public static OrderSheetPresenter provideOrderSheetPresenter(AppBindingsModule instance,
      UnimplementedStoreSelector storeSelector) {
    return f_2.e(instance.bindStartCartMigration(storeSelector));
  }
}
