package app.settings3

/**
 * A refresh token can be written here, but this interface offers no getter for it.
 */
interface AuthPreferences {
    fun getAccessToken(): String?
    fun setAccessToken(token: String)
    fun setRefreshToken(token: String)
    fun getUserId(): String?
    fun setUserId(id: String)
    fun getEmail(): String?
    fun setEmail(email: String)
    fun isSignedIn(): Boolean
}
