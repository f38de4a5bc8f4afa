/*
 * Registers an extra Glide model loader in the app-wide module so that an image request whose
 * source is a Firebase Storage reference is read as an input stream through FirebaseUI's loader
 * factory.
 */
package uk.co.renmerex.internationalapp.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

@GlideModule
class CostaGlideModule : AppGlideModule() {

    // Lets Glide load images straight from storage references
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds this loader after the loaders Glide already has, so other model types keep
        // their usual handling.
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
