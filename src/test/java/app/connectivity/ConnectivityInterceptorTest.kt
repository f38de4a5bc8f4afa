/*
 * Checks how a failed wallet request is reported, depending on whether the device looks offline.
 * With no active default network, the failure becomes a DomainException carrying NoInternet, which
 * the error dialog factory shows as the no-internet toast. With a network that has the internet
 * capability, the raw ConnectException comes through unchanged.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
import app.domain.exception.DomainException
import app.errors.ErrorDialogFactory
import com.garletra.india.R
import di.LoyaltyApiFixture
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectivityInterceptorTest {

    @Test
    fun requestWhileOfflineFailsWithTheNoInternetError() {
        LoyaltyApiFixture().use { api ->
            api.server.close()
            // Marks the default network as inactive, which this test treats as being offline.
            shadowOf(api.app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
            try {
                api.pelreMexRepository.getWallet()
                fail("a wallet while offline")
            } catch (e: DomainException) {
                assertEquals(DomainException.Error.NoInternet, e.error)
                // A fully set-up activity gives the dialog factory a fragment manager to work
                // with.
                val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                ErrorDialogFactory(screen).createErrorListener(screen.supportFragmentManager).onError(e)
                assertEquals(api.app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun failureWhileOnlinePassesThroughUnchanged() {
        LoyaltyApiFixture().use { api ->
            api.server.close()
            val connectivity = api.app.getSystemService(ConnectivityManager::class.java)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Gives the active network the internet capability, so the device counts as online and
            // the failure is passed through.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            // Only a ConnectException passes. A successful return reaches fail, and any other
            // exception type escapes the catch and fails the test.
            try {
                api.pelreMexRepository.getWallet()
                fail("a wallet from a server that is down")
            } catch (e: ConnectException) {
            }
        }
    }
}
