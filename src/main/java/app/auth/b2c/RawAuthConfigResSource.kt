/*
 * Always returns the bundled raw authentication configuration resource id.
 */
package app.auth.b2c

import com.garletra.india.R

class RawAuthConfigResSource: AuthConfigResSource {
    override fun execute(): Int = R.raw.auth_config
}
