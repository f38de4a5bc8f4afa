/*
 * Each run passes the fixed value "india" to the locale tracker. No locale is read from the
 * device.
 */
package app.usecases

import app.onboarding2.LocaleTracker
import app.tasks.VoidTask

internal class SyncCustomDefinitionsUseCase(
    private val customDefinitionsRepository: LocaleTracker,
) : VoidTask {
    override fun execute() {
        customDefinitionsRepository.trackLocale("india")
    }
}
