package app.di;

import app.offers5.OfferImageReference;
import com.google.firebase.storage.StorageReference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FirebaseStorageProviderFactory implements Factory<StorageReference> {
  /**
   * Uses StorageModule, unlike its neighbours. The StorageReference result comes only from the given image
   * reference.
   */
  public static StorageReference provideStorage(StorageModule storageModule,
      OfferImageReference offerImageReference) {
    return Preconditions.checkNotNullFromProvides(storageModule.provideFirebaseStorage(offerImageReference));
  }
}
