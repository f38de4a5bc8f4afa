/*
 * Decides the update prompt state from remote config, the installed versionCode and the device
 * sdkVersion. An update is offered only if the installed build has its own experience entry and
 * some published build is newer and supports this OS; the entry's flags then shape the prompt.
 */
package update.experience

import app.update.UpdateState

import mapping.Mapper

import uk.co.renmerex.datamodule.remoteconfig.updateexperience.model.UpdateExperienceRemoteConfig

class UpdateExperienceMapper(
    private val versionCode: Int,
    private val sdkVersion: Int
) : Mapper<UpdateExperienceRemoteConfig, UpdateState> {

    override fun map(value: UpdateExperienceRemoteConfig): UpdateState {
        // Builds with no entry in updateExperiences are Dismissed whatever versions are published.
        val versionExperience = value.updateExperiences[versionCode] ?: return UpdateState.Dismissed
        // Nothing newer than the installed build is published at all
        if (value.availableVersions.none { it.buildNumber > versionCode }) return UpdateState.Dismissed
        val availableVersionsGreaterThanCurrent =
            value.availableVersions.filter { it.buildNumber > versionCode }
        val availableVersionsInOSRange =
            availableVersionsGreaterThanCurrent.filter { it.minimumSupportedOS <= sdkVersion }
        val mostRecentAvailable = availableVersionsInOSRange.maxByOrNull {
            it.buildNumber
        }

        // Example: versionCode 10 and sdk 26, with builds 11 (min OS 28) and 12 (min OS 24), give
        // 12, so UpdateAvailable; with only build 11 the result is Ignored if the modal is not
        // dismissable, else Dismissed.
        return when {
            mostRecentAvailable != null -> UpdateState.UpdateAvailable(
                showModal = versionExperience.showModal,
                isModalDismissable = versionExperience.modalDismissable,
                showInSettings = versionExperience.inSettings
            )
            !versionExperience.modalDismissable -> UpdateState.Ignored
            else -> UpdateState.Dismissed
        }
    }
}
