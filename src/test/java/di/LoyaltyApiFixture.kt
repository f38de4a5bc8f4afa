package di

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.settings.BaseUrls
import java.io.Closeable
import java.util.Base64
import loyalty.server.LoyaltyServer
import uk.co.renmerex.coremodule.api.model.Token

/**
 * The stand-in loyalty server, the app's BaseUrls setting pointed at it, and the app's component
 * with an account signed in (an unsigned JWT, as the sign-in stand-in issues).
 */
class LoyaltyApiFixture(accountId: String = ENROLLED_ACCOUNT) : Closeable {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server: LoyaltyServer = LoyaltyServer().start()
    private val component: DaggerAppComponent

    init {
        app.getSharedPreferences(BaseUrls.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(BaseUrls.KEY, server.baseUrl).commit()
        component = DaggerAppComponent.builder().application(app).build() as DaggerAppComponent
        signIn(accountId)
    }

    fun signIn(accountId: String, expiresInSeconds: Long = 3600) {
        component.contentTokenHolderProvider.get().setContentToken(Token.ContentToken("", token(accountId, expiresInSeconds)))
    }

    val pelreMexRepository get() = component.pelreMexRepositoryProvider.get()
    val voucherSource get() = component.voucherSourceProvider.get()
    val enrollProgrammeApiRepository get() = component.enrollProgrammeApiRepositoryProvider.get()
    val forcedLogout get() = component.logoutCoordinatorProvider.get()
    val token get() = component.contentTokenHolderProvider.get().getContentToken()

    override fun close() = server.close()

    companion object {
        /** The account in stubs/server/loyalty/accounts.json, also the sign-in stand-in's account. */
        const val ENROLLED_ACCOUNT = "3f2a9c1e-5b7d-4e08-9a61-2c4d8e0f7b13"

        /** A bearer JWT whose "sub" names the account, unsigned as the sign-in stand-in issues it. */
        fun token(accountId: String, expiresInSeconds: Long = 3600): String {
            val claims = """{"sub":"$accountId","exp":${System.currentTimeMillis() / 1000 + expiresInSeconds}}"""
            return encode("""{"alg":"none","typ":"JWT"}""") + "." + encode(claims) + "."
        }

        private fun encode(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())
    }
}
