/*
 * Holds just a static method that maps an UnimplementedStoreSelector to an OrderSheetPresenter
 * through the module's bindStartCartMigration. It throws NullPointerException on a null result,
 * and the abstract class has no instances.
 */
package app.di;

import app.ordersheet.OrderSheetPresenter;
import app.store.selection.UnimplementedStoreSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OrderSheetPresenterProviderFactory implements Factory<OrderSheetPresenter> {
  public static OrderSheetPresenter provideOrderSheetPresenter(AppBindingsModule instance,
      UnimplementedStoreSelector storeSelector) {
    return Preconditions.checkNotNullFromProvides(instance.bindStartCartMigration(storeSelector));
  }
}
