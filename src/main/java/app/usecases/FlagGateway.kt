/*
 * Tells callers whether remote config enables registration enrollment.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource

internal class FlagGateway(private val repository: RemoteConfigSource) {
    fun isEnabled(): Boolean {
        return repository.isRegistrationEnrollEnabled()
    }
}
