package app.offers5

import com.google.firebase.storage.StorageReference

/**
 * Provides access to the Firebase Storage folder of offer images that matches
 * the device's density.
 */
class OfferImageReference(
    private val storageReference: StorageReference,
    private val firebaseStorageDensitySelector: DensitySelector
) {

    /**
     * Resolves and returns a [StorageReference] pointing to the density-specific offers folder,
     * e.g. "offers/drawable-xxhdpi/".
     */
    fun resolveReference(): StorageReference {
        // path is recomputed on each call, and it already ends in a slash.
        return storageReference.child("offers/${firebaseStorageDensitySelector.path}")
    }
}
