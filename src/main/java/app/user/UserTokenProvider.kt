package app.user

import app.action.Command
import app.storage.UserStore

class UserTokenProvider(sharedPrefsUserInfoStorage: UserStore) : Command<String?> {

    private val storage = sharedPrefsUserInfoStorage

    override fun execute(): String? {
        return storage.getFirstName()
    }
}
