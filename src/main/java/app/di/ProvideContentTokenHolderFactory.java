/*
 * Supplies ContentTokenHolder: a TokenStore from the held provider is passed with the held
 * AppModule into the static provide, which returns what the module's bindAuthTokenRepository
 * produces.
 */
package app.di;

import app.settings3.ContentTokenHolder;
import app.storage.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContentTokenHolderFactory implements Factory<ContentTokenHolder> {
  private final AppModule module;

  private final Provider<TokenStore> tokenRepositoryProvider;

  public ProvideContentTokenHolderFactory(AppModule module,
      Provider<TokenStore> tokenRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public ContentTokenHolder get() {
    // The provider is consulted on every call; nothing is stored by the factory.
    return provide(module, tokenRepositoryProvider.get());
  }

  public static ProvideContentTokenHolderFactory create(AppModule module,
      Provider<TokenStore> tokenRepositoryProvider) {
    return new ProvideContentTokenHolderFactory(module, tokenRepositoryProvider);
  }

  /**
   * Guards against a null module result by throwing NullPointerException.
   */
  public static ContentTokenHolder provide(AppModule instance, TokenStore tokenRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindAuthTokenRepository(tokenRepository));
  }
}
