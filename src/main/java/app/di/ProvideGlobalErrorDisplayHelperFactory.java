/*
 * Maps a GlobalErrorDisplayManager to GlobalErrorDisplayHelper through the module's
 * bindGlobalErrorDisplayManager; the abstract class holds only this static method.
 */
package app.di;

import app.network.session.GlobalErrorDisplayHelper;
import app.network.session.GlobalErrorDisplayManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideGlobalErrorDisplayHelperFactory implements Factory<GlobalErrorDisplayHelper> {
  public static GlobalErrorDisplayHelper provide(AppModule instance, GlobalErrorDisplayManager impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindGlobalErrorDisplayManager(impl));
  }
}
