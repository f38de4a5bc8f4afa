/*
 * Persists a single card number string in shared preferences under one key.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.StringSetting

/**
 * Store for the user's card number.
 */
internal class CardNumberStore(
    private val preferences: SharedPreferences
) : StringSetting {

    /**
     * Reads back an empty string, not null, when nothing is stored; assigning null removes the
     * key, because putString with a null value acts as remove.
     */
    override var value: String?
        get() = requireNotNull(preferences.getString(CARD_NUMBER, ""))
        set(value) = preferences.edit().putString(CARD_NUMBER, value).apply()

    private companion object {
        const val CARD_NUMBER = "CARD_NUMBER"
    }
}
