package loyaltycard;

import app.rewards3.PelreMexRepository;
import je.a_2;
import vc.c_2;

/**
 * Builds a new LoyaltyCardUseCase on every get(), from whatever repository the provider yields at
 * that moment.
 */
public final class LoyaltyCardUseCaseFactory implements c_2<LoyaltyCardUseCase> {
  private final a_2<PelreMexRepository> pelreMexRepositoryProvider;

  public LoyaltyCardUseCaseFactory(a_2<PelreMexRepository> pelreMexRepositoryProvider) {
    this.pelreMexRepositoryProvider = pelreMexRepositoryProvider;
  }

  public static LoyaltyCardUseCaseFactory create(a_2<PelreMexRepository> pelreMexRepositoryProvider) {
    return new LoyaltyCardUseCaseFactory(pelreMexRepositoryProvider);
  }

  /**
   * The parameter is named loyaltyCardDataFetcher but typed PelreMexRepository; the type
   * decides what is bound.
   */
  public static LoyaltyCardUseCase provideLoyaltyCardUseCase(PelreMexRepository loyaltyCardDataFetcher) {
    return new LoyaltyCardUseCase(loyaltyCardDataFetcher);
  }

  @Override
  public LoyaltyCardUseCase get() {
    return provideLoyaltyCardUseCase(pelreMexRepositoryProvider.get());
  }
}
