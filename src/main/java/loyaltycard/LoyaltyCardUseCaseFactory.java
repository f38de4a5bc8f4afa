/*
 * Wraps a PelreMexRepository in a new LoyaltyCardUseCase on each get(), resolving the repository
 * from its Provider every time. Its result is the type CardDataFetcherFactory passes to
 * AppBindingsModule.bindCardChanges, which places this factory one step upstream of the card data
 * fetcher.
 */
package loyaltycard;

import app.rewards3.PelreMexRepository;
import dagger.internal.Factory;
import iq.LoyaltyCardUseCase;
import javax.inject.Provider;

public final class LoyaltyCardUseCaseFactory implements Factory<LoyaltyCardUseCase> {
  private final Provider<PelreMexRepository> pelreMexRepositoryProvider;

  public LoyaltyCardUseCaseFactory(Provider<PelreMexRepository> pelreMexRepositoryProvider) {
    this.pelreMexRepositoryProvider = pelreMexRepositoryProvider;
  }

  public static LoyaltyCardUseCaseFactory create(Provider<PelreMexRepository> pelreMexRepositoryProvider) {
    return new LoyaltyCardUseCaseFactory(pelreMexRepositoryProvider);
  }

  /**
   * The parameter is named loyaltyCardDataFetcher but typed PelreMexRepository; the type
   * decides what is bound.
   */
  public static LoyaltyCardUseCase provideLoyaltyCardUseCase(PelreMexRepository loyaltyCardDataFetcher) {
    // This is a direct constructor call, so no null check is needed.
    return new LoyaltyCardUseCase(loyaltyCardDataFetcher);
  }

  @Override
  public LoyaltyCardUseCase get() {
    return provideLoyaltyCardUseCase(pelreMexRepositoryProvider.get());
  }
}
