/*
 * Gives the id of the XML resource that holds the remote config default values.
 */
package app.di

import com.garletra.india.R

class RemoteConfigDefaults {
    fun getRemoteConfigDefaultsResId() = R.xml.remote_config_defaults
}
