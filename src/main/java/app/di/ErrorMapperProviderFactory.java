package app.di;

import error.ThrowableToFailureMapper;
import je.a_2;
import storefinder.distance.ErrorMapper;
import vc.c_2;
import vc.f_2;

public final class ErrorMapperProviderFactory implements c_2<ErrorMapper> {
  private final DataModule module;

  private final a_2<ThrowableToFailureMapper> provider;

  /**
   * Uses DataModule, not AppBindingsModule, so create() needs the data module and a mapper
   * provider.
   */
  public ErrorMapperProviderFactory(DataModule module,
      a_2<ThrowableToFailureMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ErrorMapper get() {
    return provideErrorMapper(module, provider.get());
  }

  public static ErrorMapperProviderFactory create(DataModule module,
      a_2<ThrowableToFailureMapper> provider) {
    return new ErrorMapperProviderFactory(module, provider);
  }

  /**
   * The ErrorMapper is what provideErrorState returns for the given ThrowableToFailureMapper; no
   * other input is used.
   */
  public static ErrorMapper provideErrorMapper(DataModule instance,
      ThrowableToFailureMapper failureMapper) {
    return f_2.e(instance.provideErrorState(failureMapper));
  }
}
