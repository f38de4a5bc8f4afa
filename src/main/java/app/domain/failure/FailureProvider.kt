package app.domain.failure

import app.experience.ExperienceResult
import app.settings.Settings
import kotlinx.coroutines.flow.Flow

interface FailureProvider {

    fun observeResults(): Flow<ExperienceResult>

    fun getSettings(): Settings

    fun getLastError(): ExperienceResult

}
