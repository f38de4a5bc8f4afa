/*
 * Sealed set of popup contents that can be passed as Parcelables. One variant has a string
 * identifier and a string header image, and the other has no identifier and an Int header image.
 */
package uk.co.renmerex.coremodule.contentful

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class GenericPopup : Parcelable {

  @Keep
  @Parcelize
  data class ContentfulGenericPopup(
    val identifier: String,
    val headerImage: String,
    val headerText: String,
    val bodyText: String,
    val primaryButtonTitle: String,
    val secondaryButtonTitle: String?
  ) : GenericPopup()

  @Keep
  @Parcelize
  data class DefaultGenericPopup(
    val headerImage: Int,
    val headerText: String,
    val bodyText: String,
    val primaryButtonTitle: String,
    val secondaryButtonTitle: String?
  ) : GenericPopup()
}
