/*
 * Builds a CardDataFetcher through AppBindingsModule.bindCardChanges from a LoyaltyCardUseCase
 * that is resolved from its Provider on each get(). LoyaltyCardUseCaseFactory builds that same
 * input type.
 */
package app.di;

import card.CardDataFetcher;
import iq.LoyaltyCardUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDataFetcherFactory implements Factory<CardDataFetcher> {
  private final AppBindingsModule module;

  private final Provider<LoyaltyCardUseCase> loyaltyCardUseCaseProvider;

  public CardDataFetcherFactory(AppBindingsModule module,
      Provider<LoyaltyCardUseCase> loyaltyCardUseCaseProvider) {
    this.module = module;
    this.loyaltyCardUseCaseProvider = loyaltyCardUseCaseProvider;
  }

  public static CardDataFetcherFactory create(AppBindingsModule module,
      Provider<LoyaltyCardUseCase> loyaltyCardUseCaseProvider) {
    return new CardDataFetcherFactory(module, loyaltyCardUseCaseProvider);
  }

  public static CardDataFetcher provideCardDataFetcher(AppBindingsModule module,
      LoyaltyCardUseCase loyaltyCardDataFetcher) {
    // The parameter is called loyaltyCardDataFetcher but typed LoyaltyCardUseCase, and the type is
    // what is matched. A null from bindCardChanges raises a NullPointerException here rather than
    // later, at the point of use.
    return Preconditions.checkNotNullFromProvides(module.bindCardChanges(loyaltyCardDataFetcher));
  }

  @Override
  public CardDataFetcher get() {
    return provideCardDataFetcher(module, loyaltyCardUseCaseProvider.get());
  }
}
