/*
 * Provides the Firebase Storage reference by asking the given OfferImageReference to resolve it.
 */
package app.di

import app.offers5.OfferImageReference

class StorageModule {

    fun provideFirebaseStorage(factory: OfferImageReference): com.google.firebase.storage.StorageReference {
        return factory.resolveReference()
    }
}
