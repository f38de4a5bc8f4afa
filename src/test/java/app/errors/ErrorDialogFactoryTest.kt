/*
 * Checks how the listener from ErrorDialogFactory reports errors, read back through Robolectric's
 * latest toast. An ApiException with code 503 maps to the service-unavailable message and a 404 to
 * the generic one. showError shows its message after a fixed prefix and then runs the caller's
 * callback.
 */
package app.errors

import androidx.fragment.app.FragmentActivity
import apierror.ApiException
import com.garletra.india.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ErrorDialogFactoryTest {

    @Test
    fun serverErrorsShowServiceUnavailableAndOthersTheGenericMessage() {
        // A FragmentActivity taken through its lifecycle supplies both the context and the
        // fragment manager that the factory needs.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = ErrorDialogFactory(screen).createErrorListener(screen.supportFragmentManager)

        listener.onError(ApiException(503, "Service Unavailable"))
        assertEquals(screen.getString(R.string.service_unavailable_message), ShadowToast.getTextOfLatestToast())

        listener.onError(ApiException(404, "Not Found"))
        assertEquals(screen.getString(R.string.quirky_generic_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPopupShowsItsMessageTextAndThenRunsTheCallersFollowUp() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dismissed = false
        ErrorDialogFactory(screen).createErrorListener(screen.supportFragmentManager)
            .showError(0, R.string.no_internet_connection, 0) { dismissed = true }

        // The popup shows up as a toast here, and dismissed is already true when showError
        // returns, so the follow-up runs without any user action.
        assertEquals("An error happened: " + screen.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertTrue(dismissed)
    }
}
