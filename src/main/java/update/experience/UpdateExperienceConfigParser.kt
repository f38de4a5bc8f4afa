package update.experience

import nc.u_2

import uk.co.renmerex.datamodule.remoteconfig.updateexperience.model.UpdateExperienceRemoteConfig

class UpdateExperienceConfigParser {
    fun parse(value: String): UpdateExperienceRemoteConfig? {
        // A new adapter is built on every call; the result may be null.
        val moshi = u_2.b_2().e()
        val jsonAdapter =
            moshi.c(UpdateExperienceRemoteConfig::class.java).f()
        return jsonAdapter.b(value)
    }
}
