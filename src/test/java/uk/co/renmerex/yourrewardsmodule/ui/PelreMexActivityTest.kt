/*
 * Robolectric tests of the rewards screen. Before each test, a LoyaltyServer is taken from
 * SignedInAccount.signIn() and the activity is built from createRewardsIntent. After each test,
 * the activity is destroyed and the server closed. The screen fills its views asynchronously, so
 * each test polls with awaitUntil for a count or text before asserting on views looked up by id.
 * Pull-to-refresh is driven by calling the SwipeRefreshLayout's registered listener directly.
 */
package uk.co.renmerex.yourrewardsmodule.ui

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.rewards3.SignedInAccount
import app.rewards3.SignedInAccount.awaitUntil
import com.garletra.india.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import loyalty.server.LoyaltyServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rewards.ui.BeansHistoryHeaderViewModel
import rewards.ui.PelreMexFragment

@RunWith(RobolectricTestRunner::class)
class PelreMexActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: LoyaltyServer
    private lateinit var controller: ActivityController<PelreMexActivity>

    @Before
    fun openYourRewards() {
        server = SignedInAccount.signIn()
        // setup() runs create, start, postCreate and resume and makes the activity visible, so its
        // fragments and views exist before the first lookup.
        controller = Robolectric.buildActivity(
            PelreMexActivity::class.java, PelreMexActivity.createRewardsIntent(context)
        ).setup()
    }

    @After
    fun close() {
        controller.destroy()
        server.close()
    }

    private fun view(id: Int): View = controller.get().findViewById(id)

    private fun history() = view(R.id.transactionRecyclerView) as RecyclerView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Gives the date daysAgo × 24 hours before now, in London time, so expected section titles do
     * not follow the machine's zone; daysAgo 5 subtracts 432,000,000 ms.
     */
    private fun day(daysAgo: Int): String = SimpleDateFormat("dd MMM yyyy", Locale.UK)
        .apply { timeZone = TimeZone.getTimeZone("Europe/London") }
        .format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo.toLong())))

    @Test
    fun showsTheBeansAsStampsTheMotivationalLineAndTheUpdateTime() {
        val header = controller.get().supportFragmentManager
            .findFragmentById(R.id.fragment_container_header) as PelreMexFragment
        val headerViewModel = ViewModelProvider(header)[BeansHistoryHeaderViewModel::class.java]
        // The header's items arrive asynchronously; waiting for all 7 keeps the view assertions
        // below from racing the load.
        awaitUntil { headerViewModel.historyItems.value?.size == 7 }

        val motivationalText = view(R.id.motivationalText) as TextView
        assertEquals(View.VISIBLE, motivationalText.visibility)
        assertEquals("Your beans and rewards from the last months.", motivationalText.text.toString())
        assertEquals(View.GONE, view(R.id.freeDrinksButton).visibility)
        // The update-time label may change after loading, so it is polled rather than read once.
        awaitUntil { (view(R.id.title) as TextView).text.toString() == "Updated just now" }
    }

    @Test
    fun listsTheServersTransactionsInDaySections() {
        // 8 positions: three day-section headers (0, 2 and 6, for 1, 5 and 30 days ago) with five
        // transaction rows between them.
        awaitUntil { history().adapter?.itemCount == 8 }
        @Suppress("UNCHECKED_CAST")
        val adapter = history().adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is built and bound straight from the adapter with its own view type, so every
        // position is checked even if the RecyclerView never laid it out.
        val rows = (0 until 8).map { position ->
            adapter.createViewHolder(history(), adapter.getItemViewType(position))
                .also { adapter.bindViewHolder(it, position) }.itemView
        }

        assertEquals(day(1), text(rows[0], R.id.sectionTitle))
        assertEquals("Beans earned", text(rows[1], R.id.title))
        assertEquals("2 beans", text(rows[1], R.id.code))
        assertEquals("High Street", text(rows[1], R.id.description))
        assertEquals("Redeemed: Free drink", text(rows[1], R.id.usedVouchers))
        // The shadow records which resource the drawable was created from, which is how the icon
        // choice is checked.
        assertEquals(
            R.drawable.history_beans_positive,
            shadowOf(rows[1].findViewById<ImageView>(R.id.image).drawable).createdFromResId
        )
        assertEquals(day(5), text(rows[2], R.id.sectionTitle))
        assertEquals("Station Road", text(rows[3], R.id.description))
        assertEquals("Points redeemed: 1 free drink", text(rows[4], R.id.text))
        assertEquals("Balance adjusted: 1 bean", text(rows[5], R.id.text))
        assertEquals(day(30), text(rows[6], R.id.sectionTitle))
        assertEquals("3 beans", text(rows[7], R.id.code))
    }

    private fun pullToRefresh() {
        val refreshLayout = view(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        // The listener sits in SwipeRefreshLayout's private field mListener; setRefreshing(true)
        // would not call it, so it is read and called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refreshLayout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
    }

    @Test
    fun aVolumeKeyLeavesTheScreenOpenAndBackClosesIt() {
        val screen = controller.get()
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(screen.isFinishing)
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pullToRefreshReloadsTheHistory() {
        awaitUntil { history().adapter?.itemCount == 8 }
        @Suppress("UNCHECKED_CAST")
        (history().adapter as ListAdapter<Any, *>).submitList(emptyList())
        awaitUntil { history().adapter?.itemCount == 0 }

        pullToRefresh()

        awaitUntil { history().adapter?.itemCount == 8 }
    }

    @Test
    fun offlinePullToRefreshShowsTheNoInternetDialog() {
        awaitUntil { history().adapter?.itemCount == 8 }
        // The server is closed and the shadow ConnectivityManager reports no active network, so
        // the refresh runs offline.
        server.close()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        pullToRefresh()

        // The dialog appears asynchronously; getLatestDialog gives the most recently created one.
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("No connection", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }
}
