/*
 * Supplies CardRefresher by handing a CardRefreshSource, taken from the held provider, to the
 * module's bindRefreshCard through the static provide.
 */
package app.di;

import card.CardRefresher;
import card.source.CardRefreshSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardRefresherFactory implements Factory<CardRefresher> {
  private final AppModule module;

  private final Provider<CardRefreshSource> sourceProvider;

  public ProvideCardRefresherFactory(AppModule module,
      Provider<CardRefreshSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CardRefresher get() {
    return provide(module, sourceProvider.get());
  }

  /**
   * Only wraps its arguments; a null module or provider is not caught here and surfaces later,
   * when get() runs.
   */
  public static ProvideCardRefresherFactory create(AppModule module,
      Provider<CardRefreshSource> sourceProvider) {
    return new ProvideCardRefresherFactory(module, sourceProvider);
  }

  /**
   * A null result is turned into a NullPointerException.
   */
  public static CardRefresher provide(AppModule instance, CardRefreshSource source) {
    return Preconditions.checkNotNullFromProvides(instance.bindRefreshCard(source));
  }
}
