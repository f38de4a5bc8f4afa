/*
 * Answers one flag query by reading the enabled value under merchandisingInDashboard from the
 * provider's getLastError result.
 */
package app.domain.factory

import app.domain.failure.FailureProvider as ConfigFlagUpdateFailureProvider

class ConfigFlagReader(
    configManager: ConfigFlagUpdateFailureProvider
) {
    private val configFlagUpdateFailureProvider: ConfigFlagUpdateFailureProvider

    init {
        this.configFlagUpdateFailureProvider = configManager
    }

    /**
     * The provider is queried on every call, so the answer can change between calls.
     */
    fun isStoreLogsEnabled() = configFlagUpdateFailureProvider.getLastError().merchandisingInDashboard.enabled
}
