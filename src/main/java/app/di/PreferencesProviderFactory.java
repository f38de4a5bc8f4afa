package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class PreferencesProviderFactory implements c_2<SharedPreferences> {
  private final AppBindingsModule module;

  private final a_2<Context> contextProvider;

  public PreferencesProviderFactory(AppBindingsModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesProviderFactory create(AppBindingsModule module,
      a_2<Context> contextProvider) {
    return new PreferencesProviderFactory(module, contextProvider);
  }

  /**
   * The caller supplies the Context here, while get() pulls it from contextProvider at call time,
   * not at construction.
   */
  public static SharedPreferences providePreferences(AppBindingsModule module, Context context) {
    return f_2.e(module.provideAppPreferences(context));
  }

  /**
   * Each call resolves the context and asks the module again; no SharedPreferences instance is
   * kept here.
   */
  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }
}
