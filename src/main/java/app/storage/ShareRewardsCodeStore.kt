/*
 * Reads and clears a stored share rewards code.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.settings3.ScopedName

class ShareRewardsCodeStore(
    private val preferences: SharedPreferences
) : ScopedName {

    /**
     * Returns an empty string when no code is stored, so requireNotNull does not fail for a
     * missing key.
     */
    override fun getName(): String = requireNotNull(preferences.getString(REWARDS_CODE, ""))

    /**
     * The androidx edit block applies asynchronously.
     */
    override fun clear() {
        preferences.edit {
            remove(REWARDS_CODE)
        }
    }

    companion object {
        private const val REWARDS_CODE = "SHARE_REWARDS_CODE"
    }
}
