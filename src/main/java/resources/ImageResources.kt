package resources

import com.garletra.india.R

/** The campaign landing's images. */
object ImageResources {
    val heroImageDefault = R.drawable.hero_image_default
}
