/*
 * Exercises the store finder tab of HomeActivity against content reached through the StandInCms
 * rule, with GoogleApiAvailability shadowed and GPS fixes simulated. start sets up Play services,
 * the location permission and the location switch before it builds the activity on the finder tab.
 * startAt then reports a fix on each looper pass until the screen reaches a given state, which by
 * default is showing distances. column lays out the recycler at a fixed size so its rows exist as
 * children, then reads one text view from each row. map gets the GoogleMap by idling after
 * getMapAsync, and touch feeds the map view a gesture. The tests cover ordering, markers, map
 * search, permission, location off, offline and store details.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PointF
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.content.ContentfulModule
import com.garletra.india.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import di.StandInCms
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity

/** The device's Play services: present when their package is installed. */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    /**
     * Stands in for GoogleApiAvailability's check: SUCCESS when the package manager knows the Play
     * services package, SERVICE_MISSING otherwise, so start's playServices flag decides the
     * outcome.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = try {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // info it returns is not used.
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        ConnectionResult.SUCCESS
    } catch (e: PackageManager.NameNotFoundException) {
        ConnectionResult.SERVICE_MISSING
    }
}

/** Runs the main looper until [value] gives a result; a busy machine may take a while. */
private fun <T> awaitMain(value: () -> T?): T = StandInCms.awaitMain(60_000, value)

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class])
class StoreFinderFragmentTest {
    // The store content the finder loads is reached through this rule; the offline test points the
    // content endpoint elsewhere with a system property.
    @get:Rule
    val cms = StandInCms()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun start(playServices: Boolean = true, permission: Boolean = true, locationOn: Boolean = true): HomeActivity {
        // This is the package that ShadowPlayServices looks for.
        if (playServices) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        // If both permissions are granted up front, the screen has no runtime request to make; if
        // they are left ungranted, the permission tests see the screen ask for them.
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location switch and the GPS provider both follow locationOn; with it false, the
        // screen finds location turned off and asks to switch it on.
        shadowOf(locationManager).setLocationEnabled(locationOn)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn)
        // Binding to the custom tabs warm-up service fails, as in the other screen tests.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app, R.id.storeFinderFragment))
        // The main looper is idled after setup, so the first posted work has run before the caller
        // looks at the screen.
        return home.setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** The device reports its fixes until the screen shows [shown]: by default the stores' distances. */
    private fun startAt(
        latitude: Double,
        longitude: Double,
        shown: (HomeActivity) -> Boolean = { column(it, R.id.distanceText).isNotEmpty() }
    ): HomeActivity {
        val finder = start()
        // A fix is reported on every pass, not just once, so the screen still gets fixes if it
        // starts listening after the first one.
        awaitMain {
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            })
            // takeIf gives null until shown is true, which keeps awaitMain looping.
            finder.takeIf(shown)
        }
        return finder
    }

    /** The visible texts of one view of every store row, top to bottom. */
    private fun column(finder: HomeActivity, id: Int): List<String> {
        val list = finder.findViewById<RecyclerView>(R.id.storesRecyclerView)
        // A RecyclerView only creates row views when it is laid out; 1080 by 4000 pixels gives
        // room for the rows these tests expect, so childCount covers them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // mapNotNull skips children that lack the view, and the filter drops hidden ones, so
        // distances that are not shown give an empty list.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    private fun awaitStores(finder: HomeActivity, first: String): List<String> =
        awaitMain { column(finder, R.id.storeName).takeIf { it.firstOrNull()?.startsWith(first) == true } }

    private fun map(finder: HomeActivity): Pair<MapView, GoogleMap> {
        val view = finder.findViewById<MapView>(R.id.storeFinderMapView)
        var map: GoogleMap? = null
        // The callback is delivered on the main looper; idling first makes sure map is set before
        // map!! reads it.
        view.getMapAsync { map = it }
        ShadowLooper.idleMainLooper()
        return view to map!!
    }

    private fun touch(view: View, vararg points: PointF) {
        points.forEachIndexed { i, p ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            // Event times go 0, 10, 20 ms by index, with no meta state.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, p.x, p.y, 0))
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun storesNearTheDeviceComeNearestFirstWithDistanceAndMarkers() {
        // The fix lies near the two stores listed; the default-location tests list a third,
        // Connaught Place, which does not appear around this point.
        val finder = startAt(28.47, 77.05)

        assertEquals(
            listOf("Cyber Hub - DLF Cyber City, Gurugram", "Airport Terminal 3 - Terminal 3, Indira Gandhi International Airport"),
            column(finder, R.id.storeName)
        )
        assertEquals(listOf("4.7 km away", "10.7 km away"), column(finder, R.id.distanceText))
        assertEquals(listOf("58 min walk", "2 h, 13 min walk"), column(finder, R.id.walkingTimeText))
        // Markers are added after the list appears, so the test waits for both before comparing
        // their positions.
        awaitMain { map(finder).second.markers.takeIf { it.size == 2 } }
        assertEquals(setOf(LatLng(28.4949, 77.0887), LatLng(28.5562, 77.1)), map(finder).second.markers.map { it.position }.toSet())
    }

    @Test
    fun searchThisAreaListsTheStoresAroundTheMapCentre() {
        val finder = startAt(28.47, 77.05)
        val (view, map) = map(finder)

        // The gesture starts at the screen position of (28.63, 77.21) and ends at the centre,
        // which pans the camera so that point comes to the middle; the pan is what shows the
        // search-this-area button.
        val centre = map.toScreenLocation(map.cameraPosition.target)
        touch(view, map.toScreenLocation(LatLng(28.63, 77.21)), centre, centre)
        val searchThisArea = finder.findViewById<View>(R.id.searchThisAreaCta)
        assertEquals(View.VISIBLE, searchThisArea.visibility)
        searchThisArea.performClick()

        assertEquals("Connaught Place - N-Block, Connaught Place, New Delhi", awaitStores(finder, "Connaught Place").first())
    }

    @Test
    fun tappingAMarkerBringsItsStoreToTheTop() {
        val finder = startAt(28.47, 77.05)
        val (view, map) = map(finder)
        // Markers can arrive late, so the test waits for the airport marker, which is the second
        // store by distance.
        val airport = awaitMain { map.markers.firstOrNull { it.position == LatLng(28.5562, 77.1) } }

        // Two identical points make a DOWN then an UP on the marker, a tap.
        touch(view, map.toScreenLocation(airport.position), map.toScreenLocation(airport.position))

        // The airport store, second by distance, moves above Cyber Hub.
        assertEquals(listOf("Airport Terminal 3", "Cyber Hub"), column(finder, R.id.storeName).map { it.substringBefore(" - ") })
    }

    @Test
    fun deniedPermissionListsTheStoresAroundTheDefaultLocationWithoutLocateMe() {
        val finder = start(permission = false)
        // The screen asked for both fine and coarse location in one request, in that order.
        val request = shadowOf(finder).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())

        // Answers that request as the platform would when the user denies both.
        finder.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })

        // Without a fix, the list centres on a default location: the airport comes first and all
        // three stores show, with no distances and no locate-me button.
        assertEquals(listOf("Airport Terminal 3", "Cyber Hub", "Connaught Place"), awaitStores(finder, "Airport").map { it.substringBefore(" - ") })
        assertEquals(emptyList<String>(), column(finder, R.id.distanceText))
        assertEquals(View.GONE, finder.findViewById<View>(R.id.locateMeCTA).visibility)
    }

    @Test
    fun aPermissionAskedAgainFirstExplainsWhy() {
        // With the rationale flag set for fine location, the screen explains itself in a dialog
        // and makes no request until the user confirms.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        val finder = start(permission = false)
        val rationale = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(null, shadowOf(finder).lastRequestedPermission)

        rationale.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // Confirming the dialog leads to a request whose first permission is fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(finder).lastRequestedPermission.requestedPermissions.first())
    }

    @Test
    fun locationSwitchedOffListsTheStoresAroundTheDefaultLocation() {
        val finder = start(locationOn = false)
        // The user turns down the dialog that asks to switch location on.
        shadowOf(finder).callOnActivityResult(shadowOf(finder).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)

        // Cancelling the resolution falls back to the default location, as a denied permission
        // does.
        assertEquals("Airport Terminal 3", awaitStores(finder, "Airport").first().substringBefore(" - "))
        assertEquals(emptyList<String>(), column(finder, R.id.distanceText))
    }

    @Test
    fun offlineShowsTheErrorStateWithRetry() {
        // ServerSocket(0) binds a free port, and use closes it again, so connections to that port
        // are refused unless something else binds it in the meantime.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(ContentfulModule.ENDPOINT_PROPERTY, "http://localhost:$closedPort/")
        // The wait ends when the retry view shows, not when distances do, since a failed load
        // never shows any.
        val finder = startAt(28.47, 77.05) { it.findViewById<View>(R.id.error_retry)?.isShown == true }

        assertEquals(finder.getString(R.string.store_state_retry), finder.findViewById<TextView>(R.id.error_retry).text.toString())
        assertEquals(emptyList<String>(), column(finder, R.id.storeName))
    }

    @Test
    fun aRowOpensItsStoreDetailsWithHoursAndDirectionsOpenAMapsApp() {
        val finder = startAt(28.47, 77.05)
        val list = finder.findViewById<RecyclerView>(R.id.storesRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.id == R.id.storeContainer }.performClick()
        ShadowLooper.idleMainLooper()
        // The row's click starts the details screen from the finder activity.
        val opened = shadowOf(finder).nextStartedActivity
        assertEquals(StoreDetailsActivity::class.java.name, opened.component!!.className)

        // Builds the details screen from the captured intent, so it gets the same extras the row
        // passed.
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Cyber Hub", details.findViewById<TextView>(R.id.storeNameTextView).text.toString())
        // Monday shows opening hours and Tuesday shows Closed, both taken from the store's
        // content.
        assertEquals("08:00 – 22:00", details.findViewById<TextView>(R.id.mondayTimesTextView).text.toString())
        assertEquals("Closed", details.findViewById<TextView>(R.id.tuesdayTimesTextView).text.toString())

        // Registers an activity for geo VIEW intents so the directions tap has an app to open.
        val maps = ComponentName("maps.app", "maps.app.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo"); addCategory(Intent.CATEGORY_DEFAULT) })
        details.findViewById<View>(R.id.directionToStoreButton).performClick()
        ShadowLooper.idleMainLooper()
        val directions = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The geo URI starts with the store's coordinates, and once decoded its query holds the
        // store's address.
        assertTrue(directions.data.toString().startsWith("geo:28.4949,77.0887"))
        assertTrue(Uri.decode(directions.data.toString()).contains("DLF Cyber City, Gurugram"))
    }
}
