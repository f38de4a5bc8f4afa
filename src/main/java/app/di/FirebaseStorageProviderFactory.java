package app.di;

import app.offers5.OfferImageReference;
import com.google.firebase.storage.e_2;
import vc.c_2;
import vc.f_2;

public final class FirebaseStorageProviderFactory implements c_2<e_2> {
  /**
   * Uses StorageModule, unlike its neighbours. The e_2 result comes only from the given image
   * reference.
   */
  public static e_2 provideStorage(StorageModule storageModule,
      OfferImageReference offerImageReference) {
    return f_2.e(storageModule.provideFirebaseStorage(offerImageReference));
  }
}
