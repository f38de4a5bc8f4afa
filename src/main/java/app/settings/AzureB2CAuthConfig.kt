/*
 * Supplies the auth authority by reading apiBaseUrl from the B2C configuration once, at
 * construction.
 */
package app.settings

import app.auth.b2c.B2cConfig

class AzureB2CAuthConfig(
    azureB2CConfiguration: B2cConfig,
) : AuthConfig {

    override val authority: String =
        azureB2CConfiguration.apiBaseUrl
}
