package app.di;

import card.CardDataFetcher;
import iq.LoyaltyCardUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class CardDataFetcherFactory implements c_2<CardDataFetcher> {
  private final AppBindingsModule module;

  private final a_2<LoyaltyCardUseCase> loyaltyCardUseCaseProvider;

  public CardDataFetcherFactory(AppBindingsModule module,
      a_2<LoyaltyCardUseCase> loyaltyCardUseCaseProvider) {
    this.module = module;
    this.loyaltyCardUseCaseProvider = loyaltyCardUseCaseProvider;
  }

  public static CardDataFetcherFactory create(AppBindingsModule module,
      a_2<LoyaltyCardUseCase> loyaltyCardUseCaseProvider) {
    return new CardDataFetcherFactory(module, loyaltyCardUseCaseProvider);
  }

  /**
   * The parameter is typed LoyaltyCardUseCase despite its name; the module binding adapts it to
   * CardDataFetcher.
   */
  public static CardDataFetcher provideCardDataFetcher(AppBindingsModule module,
      LoyaltyCardUseCase loyaltyCardDataFetcher) {
    return f_2.e(module.bindCardChanges(loyaltyCardDataFetcher));
  }

  /**
   * Each call pulls the use case from its provider before binding, so its lifetime is set by that
   * provider.
   */
  @Override
  public CardDataFetcher get() {
    return provideCardDataFetcher(module, loyaltyCardUseCaseProvider.get());
  }
}
