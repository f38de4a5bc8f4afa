/*
 * Turns a remote config string into an UpdateState by parsing it and then mapping the result. It
 * falls back to UpdateState.Dismissed when the parser returns null or parsing fails.
 */
package app.updates

import logging.Logger
import app.update.UpdateState
import com.squareup.moshi.JsonDataException
import java.io.IOException
import update.experience.UpdateExperienceConfigParser
import update.experience.UpdateExperienceMapper

class UpdateExperienceRepository(
    private val updateExperienceMapper: UpdateExperienceMapper,
    private val updateExperienceRemoteConfigStringParser: UpdateExperienceConfigParser
) {

    fun getUpdateExperience(config: String): UpdateState {
        val updateState = try {
            updateExperienceRemoteConfigStringParser.parse(config)?.let { updateExperienceMapper.map(it) }
        } catch (e: JsonDataException) {
            Logger.logException(e)
            null
        } catch (e: IOException) {
            Logger.logException(e)
            null
        }
        return updateState ?: UpdateState.Dismissed
    }
}
