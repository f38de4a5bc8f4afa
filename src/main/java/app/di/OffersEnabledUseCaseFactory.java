package app.di;

import app.usecase2.BooleanUseCase;
import je.a_2;
import rules.always.AlwaysTrue;
import vc.c_2;
import vc.f_2;

public final class OffersEnabledUseCaseFactory implements c_2<BooleanUseCase> {
  private final AppBindingsModule module;

  private final a_2<AlwaysTrue> alwaysTrueProvider;

  public OffersEnabledUseCaseFactory(AppBindingsModule module, a_2<AlwaysTrue> alwaysTrueProvider) {
    this.module = module;
    this.alwaysTrueProvider = alwaysTrueProvider;
  }

  public static OffersEnabledUseCaseFactory create(AppBindingsModule module,
      a_2<AlwaysTrue> alwaysTrueProvider) {
    return new OffersEnabledUseCaseFactory(module, alwaysTrueProvider);
  }

  /**
   * The module binding adapts the AlwaysTrue rule to a BooleanUseCase. Changing the rule type
   * means changing this signature and the provider field together.
   */
  public static BooleanUseCase provideOffersEnabledUseCase(AppBindingsModule module,
      AlwaysTrue alwaysTrue) {
    return f_2.e(module.bindIsOffersEnabledUseCase(alwaysTrue));
  }

  @Override
  public BooleanUseCase get() {
    return provideOffersEnabledUseCase(module, alwaysTrueProvider.get());
  }
}
