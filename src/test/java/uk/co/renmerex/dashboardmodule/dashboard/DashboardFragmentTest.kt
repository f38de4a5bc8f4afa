/*
 * Opens HomeActivity against two local servers: a CMS serving the dashboard that content() writes,
 * and LoyaltyApiFixture for the beans. The tests check what the dashboard lists, where its cards
 * lead, and how it recovers after the card server was down. The helpers advance the main looper in
 * 250 ms steps and poll for up to 20 seconds, because content arrives from server threads. The day
 * lists in the content depend on today's weekday, so one card never matches today.
 */
package uk.co.renmerex.dashboardmodule.dashboard

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.settings.BaseUrls
import app.seasons.Season
import app.storage.UserStore
import com.garletra.india.R
import com.sun.net.httpserver.HttpServer
import di.LoyaltyApiFixture
import di.StandInCms
import dashboard.DashboardItem
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.contentful.ContentfulStandInServer
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var loyalty: LoyaltyApiFixture

    @get:Rule
    val cms = StandInCms(ContentfulStandInServer(File.createTempFile("dashboard", ".json").apply { deleteOnExit(); writeText(content()) }))

    @Before
    fun startServers() {
        // Makes binding for the custom tabs action fail under Robolectric, so no custom tabs
        // service can be bound during these tests.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // Stored in lower case; the greeting test expects "Hello Anna", so the name is shown
        // capitalised.
        UserStore(app.getSharedPreferences("app_preferences", 0)).setFirstName("anna")
        // Each test gets its own loyalty server, signed in as the enrolled account, and
        // stopServers closes it.
        loyalty = LoyaltyApiFixture()
    }

    @After
    fun stopServers() {
        loyalty.close()
    }

    /** A dashboard with the beans, five cards of which three may not show today, and a carousel. */
    private fun content(): String {
        // All weekdays except today, lower-cased and quoted: on a Tuesday this is the six names
        // "monday" and "wednesday" through "sunday". The "other-days" recurrence uses them, so its
        // card never matches the current day.
        val notToday = DayOfWeek.values().filter { it != LocalDate.now().dayOfWeek }.joinToString { "\"${it.name.lowercase()}\"" }
        val days = DayOfWeek.values().joinToString { "\"${it.name.lowercase()}\"" }
        // extra is spliced in right after cardType, so it must begin with a comma; recurrence
        // names a recurrence entry and defaults to "every-day".
        fun card(id: String, route: String, extra: String = "", recurrence: String = "every-day") =
            """{"id": "$id", "contentType": "dashboardCard", "fields": {"title": "$id", "subtitle": "sub", "image": {"asset": "img"},
               "route": {"entry": "$route"}, "recurrence": {"entry": "$recurrence"}, "titleColor": "#000000FF",
               "subtitleColor": "#000000FF", "cardType": "Normal" $extra}}"""
        // Of the five "For you" cards, "expired" has a past expiresAt, "other-day" recurs on every
        // day but today, and "needs-pay" requires a capability. The greeting test expects only
        // "stores" and "web" to remain.
        return """{"space": "app-content", "environments": ["master", "staging", "uat"], "locales": ["en-US"], "publishedAt": "2024-11-01T09:00:00.000Z",
          "assets": [{"id": "img", "fields": {"title": "i", "file": {"url": "//images.invalid/i.png", "fileName": "i.png", "contentType": "image/png"}}}],
          "entries": [
            {"id": "home", "contentType": "dashboard", "fields": {"identifier": "rebrand_v3", "title": "Home",
              "sections": [{"entry": "beans"}, {"entry": "for-you"}, {"entry": "discover"}]}},
            {"id": "beans", "contentType": "dashboardSection", "fields": {"title": "Beans", "type": "points", "cards": []}},
            {"id": "for-you", "contentType": "dashboardSection", "fields": {"title": "For you", "type": "offers", "cards": [
              {"entry": "stores"}, {"entry": "expired"}, {"entry": "web"}, {"entry": "other-day"}, {"entry": "needs-pay"}]}},
            {"id": "discover", "contentType": "dashboardSection", "fields": {"title": "Discover", "type": "carousel", "cards": [{"entry": "settings"}]}},
            ${card("stores", "route-stores")},
            ${card("expired", "route-stores", ", \"expiresAt\": \"2001-01-01T00:00:00.000Z\"")},
            ${card("web", "route-web")},
            ${card("other-day", "route-stores", recurrence = "other-days")},
            ${card("needs-pay", "route-stores", ", \"requiredCapabilities\": [\"googlePay\"]")},
            ${card("settings", "route-settings")},
            {"id": "every-day", "contentType": "recurrence", "fields": {"days": [$days]}},
            {"id": "other-days", "contentType": "recurrence", "fields": {"days": [$notToday]}},
            {"id": "route-stores", "contentType": "route", "fields": {"url": "costaint://stores"}},
            {"id": "route-settings", "contentType": "route", "fields": {"url": "costaint://settings"}},
            {"id": "route-web", "contentType": "route", "fields": {"url": "https://web.invalid/page"}}
          ]}"""
    }

    /**
     * idleFor moves the paused looper's clock on by 250 ms and runs the tasks that fall due in
     * that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /**
     * Same polling as StandInCms.awaitMain, but each round advances the looper clock instead of
     * only running tasks that are already due.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("Timed out")
        throw AssertionError()
    }

    /**
     * The card server's address: it answers 503 while down, and otherwise hands each request on to
     * the stand-in loyalty server.
     */
    private fun switchableCardServer(): Pair<HttpServer, () -> Boolean> {
        // Captured by both the handler and the returned lambda, so flipping it changes the answer
        // to the next request.
        var down = true
        // Port 0 picks a free port; a backlog of 0 leaves the queue length to the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            exchange.use {
                // A length of -1 sends the 503 with no body.
                if (down) return@use it.sendResponseHeaders(503, -1)
                val call = URL(loyalty.server.baseUrl.trimEnd('/') + it.requestURI).openConnection() as HttpURLConnection
                // Only the Authorization header is forwarded, so the signed-in token still reaches
                // the loyalty server.
                call.setRequestProperty("Authorization", it.requestHeaders.getFirst("Authorization"))
                // The whole body is read first, so its size can go into the response headers.
                val body = call.inputStream.readBytes()
                it.sendResponseHeaders(call.responseCode, body.size.toLong())
                it.responseBody.write(body)
            }
        }
        server.start()
        // Overwrites the base URL that LoyaltyApiFixture set, so the app's loyalty calls go
        // through this switch. It has to run before HomeActivity is built.
        app.getSharedPreferences(BaseUrls.PREFERENCES, 0).edit()
            .putString(BaseUrls.KEY, "http://127.0.0.1:${server.address.port}/").commit()
        // The lambda brings the server up; its true result is only a value to return.
        return server to { down = false; true }
    }

    /**
     * single() throws unless the list holds exactly one beans item.
     */
    private fun beans(dashboard: DashboardFragment) =
        dashboard.adapter.currentList.filterIsInstance<DashboardItem.BeansItem>().single().stamps

    private fun shown(activity: HomeActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun openDashboard(): Pair<HomeActivity, DashboardFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        val dashboard = await { shown(activity) as? DashboardFragment }
        // The list is ready only once a card (BackgroundItem) is in it, which means the CMS
        // content has arrived.
        await { dashboard.adapter.currentList.takeIf { list -> list.any { it is DashboardItem.BackgroundItem } } }
        return activity to dashboard
    }

    /**
     * position is an adapter position; the list is scrolled there first and the test waits for the
     * holder to be bound before clicking.
     */
    private fun tapItem(dashboard: DashboardFragment, position: Int) {
        val list = dashboard.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(position)
        idle()
        await { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        idle()
    }

    @Test
    fun showsTheGreetingTheBeansAndTheSectionsAndCardsInTheirOrderLeavingOutThoseNotShownNow() {
        val (_, dashboard) = openDashboard()
        val view = dashboard.requireView()
        assertEquals("Hello Anna", view.findViewById<TextView>(R.id.titleText).text.toString())
        val items = dashboard.adapter.currentList.map {
            when (it) {
                is DashboardItem.InverseSegmentItem -> "header ${it.segmentText}"
                is DashboardItem.BeansItem -> "beans"
                is DashboardItem.SegmentItem -> "section ${it.segmentText}"
                is DashboardItem.BackgroundItem -> "card ${it.title}"
                else -> it.javaClass.simpleName
            }
        }
        // 7 is the enrolled account's wallet amount on the loyalty server, the same amount
        // PelreMexRepositoryTest reads.
        assertEquals(7, await { beans(dashboard).takeIf { it > 0 } })
        assertEquals(
            listOf("header Your beans", "beans", "section For you", "card stores", "card web", "section Discover", "card settings"),
            items,
        )
        // The snowfall shows inside the Christmas season only.
        val christmas = Season.CHRISTMAS.isActive(Calendar.getInstance())
        assertEquals(if (christmas) View.VISIBLE else View.GONE, view.findViewById<View>(R.id.snowfall).visibility)
    }

    @Test
    fun aRouteCardOpensItsDestinationAndAnHttpsCardTheBrowser() {
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://web.invalid/page")), browser)
        val (activity, dashboard) = openDashboard()

        // Position 4 is "card web" (header, beans, "For you" section, "stores", "web"), whose
        // https route must start a view intent for that URL.
        tapItem(dashboard, 4)
        assertEquals(Uri.parse("https://web.invalid/page"), shadowOf(activity).nextStartedActivity.data)

        // Position 3 is "card stores"; its route opens StoreFinderFragment and selects the store
        // finder item in the bottom navigation.
        tapItem(dashboard, 3)
        await { shown(activity) as? StoreFinderFragment }
        assertEquals(R.id.storeFinderFragment, activity.binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun withTheCardServerDownTheErrorShowsAndARetryReloads() {
        val (server, bringUp) = switchableCardServer()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
        val dashboard = await { shown(controller.get()) as? DashboardFragment }
        // While the server is down, its 503 makes the dashboard show the service-unavailable
        // toast.
        assertEquals(app.getString(R.string.service_unavailable_message), await { ShadowToast.getTextOfLatestToast() })
        await { dashboard.adapter.currentList.takeIf { it.isNotEmpty() } }
        assertEquals(0, beans(dashboard))

        bringUp()
        // Once the server is up, pausing and resuming the activity makes the dashboard reload, and
        // the beans reach 7 through the relay.
        controller.pause().resume()
        assertEquals(7, await { beans(dashboard).takeIf { it > 0 } })
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0)
    }
}
