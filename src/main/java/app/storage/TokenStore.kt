/*
 * Persists a content token as JSON under one key, converting it with TokenContentAdapter on each
 * read and write. Writes and clear use commit, so they block until the value reaches disk; the
 * lint warning about preferring apply is suppressed for that reason.
 */
package app.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import app.settings3.ContentTokenHolder
import app.settings3.InvalidTokenException
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter

internal class TokenStore(
    private val preferences: SharedPreferences,
    private val tokenContentAdapter: TokenContentAdapter
) : ContentTokenHolder {
    @SuppressLint("ApplySharedPref")
    override fun clear() {
        preferences.edit().remove(TOKEN_DETAILS).commit()
    }

    /**
     * A missing key and an empty stored string both give null; otherwise the adapter parses the
     * JSON.
     */
    override fun getContentToken(): Token.ContentToken? = when {
        preferences.contains(TOKEN_DETAILS) -> {
            val json = preferences.getString(TOKEN_DETAILS, "").orEmpty()

            if (json.isEmpty()) null
            else tokenContentAdapter.fromJson(json)
        }
        else -> null
    }

    @SuppressLint("ApplySharedPref")
    override fun setContentToken(token: Token.ContentToken?) {
        // Null tokens and tokens with an empty value are rejected before anything is serialised or
        // stored.
        if (token == null || token.value.isEmpty()) throw InvalidTokenException()

        val json = tokenContentAdapter.toJson(token)
        preferences.edit(commit = true) { putString(TOKEN_DETAILS, json) }
    }

    companion object {
        private const val TOKEN_DETAILS = "TOKEN_DETAILS"
    }
}
