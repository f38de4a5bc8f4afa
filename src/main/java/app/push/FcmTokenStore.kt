/*
 * Contract for reading a push token that may be null and for saving a new one.
 */
package app.push

interface FcmTokenStore {

    val token: String?

    fun saveToken(token: String)
}
