/*
 * Maps a GenericPopupHandler to PopupPresenter through the module's
 * bindGenericDialogFragmentFactory, inside an abstract class with just this static method.
 */
package app.di;

import app.settings.GenericPopupHandler;
import app.state2.PopupPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePopupPresenterFactory implements Factory<PopupPresenter> {
  public static PopupPresenter provide(AppModule instance, GenericPopupHandler impl) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindGenericDialogFragmentFactory(impl));
  }
}
