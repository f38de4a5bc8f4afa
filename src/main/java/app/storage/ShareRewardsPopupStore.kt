/*
 * Records whether the share rewards popup has been shown, using one boolean key.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.EnabledFlag

internal class ShareRewardsPopupStore(
    private val preferences: SharedPreferences
) : EnabledFlag {
    /**
     * False when the key has never been written.
     */
    override fun isEnabled(): Boolean =
        preferences.getBoolean(SHARE_REWARDS_POPUP_DISPLAYED, false)

    /**
     * apply makes the disk write asynchronous, but the new value is visible to isEnabled at once.
     */
    override fun setEnabled(value: Boolean) = preferences
        .edit().putBoolean(SHARE_REWARDS_POPUP_DISPLAYED, value)
        .apply()

    private companion object {
        const val SHARE_REWARDS_POPUP_DISPLAYED = "SHARE_REWARDS_POPUP_DISPLAYED"
    }
}
