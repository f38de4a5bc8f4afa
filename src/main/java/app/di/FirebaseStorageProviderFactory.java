package app.di;

import app.offers5.OfferImageReference;
import com.google.firebase.storage.StorageReference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseStorageProviderFactory implements Factory<StorageReference> {
  private final StorageModule module;

  private final Provider<OfferImageReference> offerImageReferenceProvider;

  public FirebaseStorageProviderFactory(StorageModule module, Provider<OfferImageReference> offerImageReferenceProvider) {
    this.module = module;
    this.offerImageReferenceProvider = offerImageReferenceProvider;
  }

  @Override
  public StorageReference get() {
    return provideStorage(module, offerImageReferenceProvider.get());
  }

  public static FirebaseStorageProviderFactory create(StorageModule module, Provider<OfferImageReference> offerImageReferenceProvider) {
    return new FirebaseStorageProviderFactory(module, offerImageReferenceProvider);
  }

  /**
   * Uses StorageModule, unlike its neighbours. The StorageReference result comes only from the given image
   * reference.
   */
  public static StorageReference provideStorage(StorageModule storageModule,
      OfferImageReference offerImageReference) {
    return Preconditions.checkNotNullFromProvides(storageModule.provideFirebaseStorage(offerImageReference));
  }
}
