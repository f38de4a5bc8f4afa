/*
 * Supplies a Glide RequestManager built by the held AppModule's provideGlideRequestManager from a
 * Context that get() takes from the held provider.
 */
package app.di;

import android.content.Context;
import com.bumptech.glide.RequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideGlideRequestManagerFactory implements Factory<RequestManager> {
  private final AppModule module;

  /**
   * Source of the Context passed to the module on each get() call.
   */
  private final Provider<Context> contextProvider;

  public ProvideGlideRequestManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    return provide(module, contextProvider.get());
  }

  public static ProvideGlideRequestManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    // Wraps both arguments unchecked.
    return new ProvideGlideRequestManagerFactory(module, contextProvider);
  }

  public static RequestManager provide(AppModule instance, Context context) {
    // Rejects a null RequestManager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlideRequestManager(context));
  }
}
