/*
 * Keeps user id, email and first name as strings in shared preferences; clear removes all three in
 * one edit.
 */
package app.storage

import android.content.SharedPreferences
import app.state2.Resettable

/**
 * Store for simple user information.
 */
internal class UserStore(
    private val preferences: SharedPreferences
) : Resettable {
    /**
     * Missing keys read as an empty string, so requireNotNull does not fail for absent values.
     */
    fun getUserId(): String = requireNotNull(preferences.getString(USER_ID, ""))
    fun setUserId(userId: String) = preferences.edit().putString(USER_ID, userId).apply()

    /**
     * Email is written here but has no getter in this class.
     */
    fun setEmail(email: String) = preferences.edit().putString(EMAIL, email).apply()

    fun getFirstName(): String = requireNotNull(preferences.getString(FIRST_NAME, ""))
    fun setFirstName(firstName: String) = preferences.edit().putString(FIRST_NAME, firstName).apply()

    /**
     * A single apply removes all three keys together rather than one edit per key.
     */
    override fun clear() {
        preferences.edit()
            .remove(USER_ID)
            .remove(EMAIL)
            .remove(FIRST_NAME)
            .apply()
    }

    private companion object {
        const val USER_ID = "USER_ID"
        const val EMAIL = "EMAIL"
        const val FIRST_NAME = "FIRST_NAME"
    }
}
