/*
 * Keeps the last Contentful sync record as JSON under one SharedPreferences key. Saving serialises
 * the record and overwrites the key. Reading parses it back, or gives null when nothing is stored.
 * Clearing removes the key.
 */
package app.contentful.storage

import android.content.SharedPreferences
import app.navigation.ContentfulStorage
import app.settings3.JsonConverter
import uk.co.renmerex.coremodule.contentful.LastContentfulSyncData

class SyncDataStore(private val preferences: SharedPreferences, private val serialiser: JsonConverter) : ContentfulStorage {
	override val lastSyncData: LastContentfulSyncData?
		get() {
			val json = preferences.getString(LAST_CONTENTFUL_SYNC_DATA, null)
			return when {
				json != null -> serialiser.fromJson(json, LastContentfulSyncData::class.java)
				else -> null
			}
		}

	override fun clear() {
		// apply() writes to disk asynchronously, but the in-memory preferences change at once, so
		// a read right after already sees it.
		preferences.edit().remove(LAST_CONTENTFUL_SYNC_DATA).apply()
	}

	override fun saveLastSyncData(syncData: LastContentfulSyncData) {
		preferences.edit()
			.putString(LAST_CONTENTFUL_SYNC_DATA, serialiser.toJson(syncData))
			.apply()
	}

	companion object {
		private const val LAST_CONTENTFUL_SYNC_DATA = "LAST_CONTENTFUL_SYNC_DATA"
	}
}
