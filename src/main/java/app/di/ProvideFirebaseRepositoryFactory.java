/*
 * Supplies FirebaseRepository: get() obtains a FirebaseRepositoryImpl from the held provider, and
 * the static provide passes it to the module's bindDataRepository, returning that result as the
 * interface type.
 */
package app.di;

import app.push.FirebaseRepository;
import app.push.FirebaseRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFirebaseRepositoryFactory implements Factory<FirebaseRepository> {
  private final AppModule module;

  private final Provider<FirebaseRepositoryImpl> repositoryImplProvider;

  public ProvideFirebaseRepositoryFactory(AppModule module,
      Provider<FirebaseRepositoryImpl> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public FirebaseRepository get() {
    // The provider is queried on every call.
    return provide(module, repositoryImplProvider.get());
  }

  public static ProvideFirebaseRepositoryFactory create(AppModule module,
      Provider<FirebaseRepositoryImpl> repositoryImplProvider) {
    // Wraps the arguments without checking them.
    return new ProvideFirebaseRepositoryFactory(module, repositoryImplProvider);
  }

  public static FirebaseRepository provide(AppModule instance, FirebaseRepositoryImpl repositoryImpl) {
    // Callable without a factory instance; a null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindDataRepository(repositoryImpl));
  }
}
