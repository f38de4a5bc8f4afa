/*
 * Checks that signing out clears the stored content token, the user's name and id, and the cached
 * loyalty card. The test seeds each store through the same modules the app uses. It reads the auth
 * flow and the session data clearer from the application's forceLogout coordinator, runs
 * SignOutUseCase on an io thread, and then reads every store back.
 */
package app.signout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppBindingsModule
import app.di.AppModule
import app.di2.NetworkModule
import app.loyalty.di.LoyaltyModule
import app.storage.TokenStore
import app.storage.UserStore
import auth.AuthFlow
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import session.LogoutCoordinator
import session.SessionDataClearer
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.internationalapp.InternationalApp
import uk.co.renmerex.internationalapp.data.loyalty.cache.model.CardEntity

@RunWith(RobolectricTestRunner::class)
class SignOutUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads a private LogoutCoordinator field by name to get the instances the app itself wired;
     * this needs the application to be InternationalApp and fails if the field name changes.
     */
    private fun <T> appSession(name: String): T {
        @Suppress("UNCHECKED_CAST")
        return LogoutCoordinator::class.java.getDeclaredField(name)
            .apply { isAccessible = true }
            .get((app as InternationalApp).forceLogout) as T
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    @Test
    fun signOutClearsStoredData() {
        val tokens = TokenStore(AppModule(app).provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))
        tokens.setContentToken(Token.ContentToken("", "a.b.c"))
        val user = UserStore(AppBindingsModule(app).provideAppPreferences(app))
        user.setFirstName("Asha")
        user.setUserId("3f2a9c1e")
        val database = LoyaltyModule.provideLoyaltyDatabase(app, NetworkModule.provideMoshi())
        val cards = database.cardDao()
        offMain { cards.setCard(CardEntity("3f2a9c1e", listOf("bean"))) }
        // Lets pending main-thread work from the seeding run before sign-out starts.
        ShadowLooper.idleMainLooper()

        SignOutUseCase(appSession<AuthFlow>("azureB2C"), appSession<SessionDataClearer>("clearSessionData"))
            .execute()
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        assertNull(tokens.getContentToken())
        // The cleared user fields read back as empty strings, not null.
        assertEquals("", user.getFirstName())
        assertEquals("", user.getUserId())
        assertNull(offMain { cards.getCard() })
        database.close()
    }
}
