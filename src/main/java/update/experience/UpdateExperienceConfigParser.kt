/*
 * Parses a remote config JSON string with a lenient Moshi adapter, building a new Moshi instance
 * on every call.
 */
package update.experience

import com.squareup.moshi.Moshi

import uk.co.renmerex.datamodule.remoteconfig.updateexperience.model.UpdateExperienceRemoteConfig

class UpdateExperienceConfigParser {
    fun parse(value: String): UpdateExperienceRemoteConfig? {
        val moshi = Moshi.Builder().build()
        val jsonAdapter =
            moshi.adapter(UpdateExperienceRemoteConfig::class.java).lenient()
        // fromJson returns null for a JSON null literal and throws on malformed input.
        return jsonAdapter.fromJson(value)
    }
}
