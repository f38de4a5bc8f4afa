/*
 * Command whose execute result is the first name read from UserStore on each call.
 */
package app.user

import app.action.Command
import app.storage.UserStore

internal class UserTokenProvider(sharedPrefsUserInfoStorage: UserStore) : Command {

    private val storage = sharedPrefsUserInfoStorage

    override fun execute(): String {
        return storage.getFirstName()
    }
}
