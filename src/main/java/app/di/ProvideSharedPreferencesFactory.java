/*
 * Supplies SharedPreferences built by the held AppModule's provideTokenPreferences from a Context
 * that get() takes from the held provider.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Source of the Context handed to the module on each get() call.
   */
  private final Provider<Context> contextProvider;

  public ProvideSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(module, contextProvider.get());
  }

  public static ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    // Wraps both arguments without checking them.
    return new ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provide(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenPreferences(context));
  }
}
