package app.di;

import android.app.Application;
import android.content.Context;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class ContextProviderFactory implements c_2<Context> {
  private final AppBindingsModule module;

  private final a_2<Application> provider;

  public ContextProviderFactory(AppBindingsModule module, a_2<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Context get() {
    // The Application is fetched on each call and handed to the module, whose provideContext
    // decides which Context comes back.
    return provideContext(module, provider.get());
  }

  public static ContextProviderFactory create(AppBindingsModule module,
      a_2<Application> provider) {
    return new ContextProviderFactory(module, provider);
  }

  public static Context provideContext(AppBindingsModule instance, Application app) {
    return f_2.e(instance.provideContext(app));
  }
}
