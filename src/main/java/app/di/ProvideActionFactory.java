/*
 * Supplies Action to the injection graph: get() fetches an ActionSource from the held provider and
 * passes it, together with the held AppModule, to the static provide, which returns what the
 * module's bindIsDevSettingsButtonEnabledUseCase gives back.
 */
package app.di;

import costa.action.Action;
import app.actionsource.ActionSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideActionFactory implements Factory<Action> {
  private final AppModule module;

  private final Provider<ActionSource> providerProvider;

  public ProvideActionFactory(AppModule module, Provider<ActionSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Action get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideActionFactory create(AppModule module,
      Provider<ActionSource> providerProvider) {
    return new ProvideActionFactory(module, providerProvider);
  }

  /**
   * Rejects a null module result with a NullPointerException instead of returning it, so callers
   * never receive null.
   */
  public static Action provide(AppModule instance, ActionSource impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindIsDevSettingsButtonEnabledUseCase(impl));
  }
}
