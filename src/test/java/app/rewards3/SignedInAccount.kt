package app.rewards3

import android.content.Context
import app.storage.CardNumberStore
import di.LoyaltyApiFixture
import di.StandInCms
import loyalty.server.LoyaltyServer

/**
 * The account of stubs/server/loyalty/accounts.json (or another), signed in as sign-in leaves it: the
 * loyalty API fixture (stand-in server, base URL, token) and the card number stored.
 */
object SignedInAccount {
    const val ID = LoyaltyApiFixture.ENROLLED_ACCOUNT

    fun signIn(accountId: String = ID): LoyaltyServer {
        val fixture = LoyaltyApiFixture(accountId)
        CardNumberStore(fixture.app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)).value = accountId
        return fixture.server
    }

    /** Runs the main looper until the condition holds; the app's work runs on other threads too. */
    fun awaitUntil(condition: () -> Boolean) {
        StandInCms.awaitMain(60_000) { condition().takeIf { it } }
    }
}
