package app.signout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppBindingsModule
import app.di.AppModule
import app.di2.NetworkModule
import app.storage.TokenStore
import app.storage.UserStore
import auth.AuthFlow
import io.reactivex.schedulers.Schedulers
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

@RunWith(RobolectricTestRunner::class)
class SignOutUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> appSession(name: String): T {
        @Suppress("UNCHECKED_CAST")
        return LogoutCoordinator::class.java.getDeclaredField(name)
            .apply { isAccessible = true }
            .get((app as InternationalApp).forceLogout) as T
    }

    @Test
    fun signOutClearsStoredData() {
        val tokens = TokenStore(AppModule(app).provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))
        tokens.setContentToken(Token.ContentToken("", "a.b.c"))
        val user = UserStore(AppBindingsModule(app).provideAppPreferences(app))
        user.setFirstName("Asha")
        user.setUserId("3f2a9c1e")
        ShadowLooper.idleMainLooper()

        SignOutUseCase(appSession<AuthFlow>("azureB2C"), appSession<SessionDataClearer>("clearSessionData"))
            .execute()
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        assertNull(tokens.getContentToken())
        assertEquals("", user.getFirstName())
        assertEquals("", user.getUserId())
    }
}
