/*
 * Returns the stored FCM token, or an empty string when there is none.
 */
package app.usecases

import app.push.FcmTokenStore

internal class FcmTokenProvider(private val fcmTokenRepository: FcmTokenStore) {
    fun getFcmToken(): String {
        return fcmTokenRepository.token.orEmpty()
    }
}
