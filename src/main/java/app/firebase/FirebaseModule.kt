/*
 * Supplies Firebase singletons: analytics, remote config with a minimum fetch interval and
 * defaults taken from a resource id, and a storage reference under an Android assets folder.
 */
package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

class FirebaseModule {
    fun provideAnalytics(): FirebaseAnalytics = Firebase.analytics

    fun provideRemoteConfig(defaultsId: Int): FirebaseRemoteConfig {
        val configSettings = remoteConfigSettings {
            // 1800 seconds is 30 minutes, so fetches within that window are served from the cached
            // config.
            setMinimumFetchIntervalInSeconds(1800)
        }

        return Firebase
            .remoteConfig
            .apply {
                // Both setters return tasks that are not awaited here, so the instance is returned
                // before the settings and defaults may have been applied.
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(defaultsId)
            }
    }

    fun provideStorageReference(): StorageReference {
        return FirebaseStorage.getInstance().reference.child("assets/android")
    }
}
