/*
 * Keeps the push token in the given named value, reading it and writing it directly on each
 * access.
 */
package app.push

import app.tasks.NamedValue

class FcmTokenStoreImpl(
    private val fcmStore: NamedValue,
    private val firebaseRepository: FirebaseRepository
) : FcmTokenStore {

    override val token: String?
        get() = fcmStore.value

    override fun saveToken(token: String) {
        fcmStore.value = token
    }
}
