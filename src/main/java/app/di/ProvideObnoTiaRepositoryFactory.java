/*
 * get(), create and the static provide route an ObnoTiaRepoImpl from the held provider through the
 * held AppModule's bindObnoTiaRepo.
 */
package app.di;

import app.obnotia.repo.ObnoTiaRepoImpl;
import app.offers.ObnoTiaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ObnoTiaRepository from a ObnoTiaRepoImpl. Callers that depend on the
 * interface receive whatever the module's binding method returns.
 */
public final class ProvideObnoTiaRepositoryFactory implements Factory<ObnoTiaRepository> {
  private final AppModule module;

  /**
   * Read once per get() call; the factory keeps no instance between calls.
   */
  private final Provider<ObnoTiaRepoImpl> providerProvider;

  public ProvideObnoTiaRepositoryFactory(AppModule module,
      Provider<ObnoTiaRepoImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ObnoTiaRepository get() {
    // Delegates to provide with the stored module.
    return provide(module, providerProvider.get());
  }

  public static ProvideObnoTiaRepositoryFactory create(AppModule module,
      Provider<ObnoTiaRepoImpl> providerProvider) {
    // Wraps the arguments as given; a null surfaces only when get() runs.
    return new ProvideObnoTiaRepositoryFactory(module, providerProvider);
  }

  public static ObnoTiaRepository provide(AppModule instance, ObnoTiaRepoImpl impl) {
    // Throws NullPointerException if bindObnoTiaRepo returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindObnoTiaRepo(impl));
  }
}
