/*
 * Supplies ReferralCodeAction: get() obtains a ReferralCodeUseCase from the held provider, and the
 * static provide passes it to the module's bindAcceptTermsAndCheckPromoterCodeUseCase, returning
 * that result.
 */
package app.di;

import app.referral.ReferralCodeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import referral.ReferralCodeAction;

public final class ProvideReferralCodeActionFactory implements Factory<ReferralCodeAction> {
  private final AppModule module;

  private final Provider<ReferralCodeUseCase> useCaseProvider;

  public ProvideReferralCodeActionFactory(AppModule module,
      Provider<ReferralCodeUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReferralCodeAction get() {
    // Resolves the use case through the provider on each call.
    return provide(module, useCaseProvider.get());
  }

  public static ProvideReferralCodeActionFactory create(AppModule module,
      Provider<ReferralCodeUseCase> useCaseProvider) {
    // Wraps the unchecked arguments in a new factory.
    return new ProvideReferralCodeActionFactory(module, useCaseProvider);
  }

  public static ReferralCodeAction provide(AppModule instance, ReferralCodeUseCase useCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindAcceptTermsAndCheckPromoterCodeUseCase(useCase));
  }
}
