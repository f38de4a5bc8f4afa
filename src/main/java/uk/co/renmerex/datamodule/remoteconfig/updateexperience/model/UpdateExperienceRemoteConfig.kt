/*
 * Holds the remote configuration for app updates: a list of available builds and a map from an Int
 * key to how the update prompt behaves. Moshi reads and writes these classes through the matching
 * JsonAdapter classes in this package, and @Keep stops code shrinking from removing or renaming
 * them.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateExperienceRemoteConfig(
    @Json(name = "available") val availableVersions: List<Available>,
    @Json(name = "updateExperience") val updateExperiences: Map<Int, BuildUpdateExperience>
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class Available(
        @Json(name = "build") val buildNumber: Int,
        @Json(name = "minimumSupportedOS") val minimumSupportedOS: Int,
        @Json(name = "versionName") val version: String,
    )

    /**
     * Kotlin names can differ from the JSON keys; for example inSettings is read from
     * showInSettings.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BuildUpdateExperience(
        @Json(name = "versionName") val versionName: String,
        @Json(name = "showInSettings") val inSettings: Boolean,
        @Json(name = "modalDismissable") val modalDismissable: Boolean,
        @Json(name = "showModal") val showModal: Boolean
    )
}
