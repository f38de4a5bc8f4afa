/*
 * Provides the app's SharedPreferences by calling AppBindingsModule.provideAppPreferences with a
 * Context from its Provider. This factory keeps no instance, so whether repeated get() calls yield
 * one shared object depends on the module method.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesProviderFactory implements Factory<SharedPreferences> {
  private final AppBindingsModule module;

  private final Provider<Context> contextProvider;

  public PreferencesProviderFactory(AppBindingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesProviderFactory create(AppBindingsModule module,
      Provider<Context> contextProvider) {
    return new PreferencesProviderFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(AppBindingsModule module, Context context) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAppPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }
}
