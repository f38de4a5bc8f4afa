package uk.co.renmerex.internationalapp.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.firebase.storage.StorageReference
import java.io.InputStream

class CostaGlideModule : v5.a_2() {

    // Lets Glide load images straight from storage references
    override fun a(context: Context, glide: Glide, registry: Registry) {
        // StorageReference is the model type here, and InputStream is the data type handed on for
        // decoding.
        registry.d(StorageReference::class.java, InputStream::class.java, d6.a_2.a_3())
    }
}
