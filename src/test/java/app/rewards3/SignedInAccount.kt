package app.rewards3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.settings.BaseUrls
import app.storage.CardNumberStore
import app.storage.TokenStore
import com.squareup.moshi.Moshi
import di.StandInCms
import java.util.Base64
import loyalty.server.LoyaltyServer
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter

/**
 * The account of stubs/server/loyalty/accounts.json (or another), signed in as sign-in leaves it: the stand-in
 * loyalty server running, the app's base URL pointed at it, the token and the card number stored.
 */
object SignedInAccount {
    const val ID = "3f2a9c1e-5b7d-4e08-9a61-2c4d8e0f7b13"

    fun signIn(accountId: String = ID): LoyaltyServer {
        val server = LoyaltyServer().start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences(BaseUrls.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(BaseUrls.KEY, server.baseUrl).commit()
        TokenStore(
            context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE),
            TokenContentAdapter(Moshi.Builder().build()),
        ).setContentToken(Token.ContentToken("", token(accountId)))
        CardNumberStore(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)).value = accountId
        return server
    }

    /** A bearer JWT whose "sub" names the account. */
    fun token(accountId: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"none"}""", """{"sub":"$accountId"}""", "signature")
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }

    /** Runs the main looper until the condition holds; the app's work runs on other threads too. */
    fun awaitUntil(condition: () -> Boolean) {
        StandInCms.awaitMain(60_000) { condition().takeIf { it } }
    }
}
