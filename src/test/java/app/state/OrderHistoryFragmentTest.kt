/*
 * Drives OrderHistoryFragment inside a Robolectric activity and checks its empty, list and error
 * screens. showOrders either leaves the fragment on the app's own view model or, given a history
 * source, injects a view model built on that source as the fragment attaches. Each test then pumps
 * the main looper until the expected group or item count appears. The list test binds both rows by
 * hand to read their texts.
 */
package app.state

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import analytics.CompositeAnalyticsTracker
import app.domain.model.OrderHistory
import app.domain.usecase.GetOrderHistoryUseCase
import app.network.session.GlobalErrorHandlerImpl
import app.rewards3.SignedInAccount.awaitUntil
import app.schedulers.DefaultSchedulerProvider
import com.garletra.india.R
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import orders.Order
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uk.co.renmerex.coremodule.commerce.model.Cart

@RunWith(RobolectricTestRunner::class)
class OrderHistoryFragmentTest {

    /** Shows the orders tab; with a use case, its history instead of the app's. */
    private fun showOrders(history: (() -> Single<OrderHistory>)? = null): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The lifecycle callback is registered before the fragment is added, so the factory is in
        // place when the fragment attaches and before it asks for its view model.
        history?.let {
            val useCase = object : GetOrderHistoryUseCase {
                override fun execute() = history()
            }
            // A dynamic proxy implements the CompositeAnalyticsTracker interface, and each call
            // returns null, so tracking does nothing.
            val noTracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompositeAnalyticsTracker::class.java)) { _, _, _ -> null }
            // false limits the callback to this manager's own fragments and leaves out nested
            // child fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    (f as OrderHistoryFragment).viewModelFactory = viewModelFactory {
                        initializer {
                            OrderHistoryViewModel(useCase, DefaultSchedulerProvider(), noTracking as CompositeAnalyticsTracker, GlobalErrorHandlerImpl())
                        }
                    }
                }
            }, false)
        }
        val fragment = OrderHistoryFragment.newInstance()
        // commitNow attaches the fragment and creates its view synchronously, so requireView works
        // straight afterwards.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    private fun item(name: String, quantity: Int) = Cart.Item(
        itemId = null, sku = name, parentSku = null, name = name, price = BigDecimal.ONE, totalPrice = BigDecimal.ONE,
        quantity = quantity, selectedConfigurableOptions = null, selectedExtraSingleOptions = null,
        selectedExtraMultipleOptions = null, image = null, discountAmount = BigDecimal.ZERO,
    )

    @Test
    fun theAppsOrdersTabShowsItsEmptyState() {
        val view = showOrders()
        // With no history source the app's own use case runs, and the empty group is expected to
        // become visible.
        awaitUntil { view.findViewById<View>(R.id.emptyScreenGroup).visibility == View.VISIBLE }
    }

    @Test
    fun listsPastOrdersWithOneDateHeaderPerDay() {
        val date = Date()
        // Both orders share one Date, so they fall on the same day and only the first row carries
        // a date.
        val orders = listOf(
            Order(date, Order.Store("High Street"), listOf(item("Latte", 2), item("Muffin", 1), item("Latte", 1)),
                BigDecimal("4.50"), Order.OrderStatus.COMPLETE, isCsd = false),
            Order(date, Order.Store("Market Square"), listOf(item("Tea", 1)), BigDecimal("2.00"),
                Order.OrderStatus.CANCELED, isCsd = false),
        )
        val view = showOrders { Single.just(OrderHistory(orders)) }
        val list = view.findViewById<RecyclerView>(R.id.pastOrdersRecycler)
        // Two orders give two items, so the date is shown on a row rather than as a separate
        // header item.
        awaitUntil { list.adapter?.itemCount == 2 }

        val adapter = list.adapter as OrderHistoryAdapter
        val rows = (0 until 2).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id)
        assertEquals(View.VISIBLE, text(rows[0], R.id.dateText).visibility)
        // Lines with the same name are summed, 2 + 1 Latte giving 3 Latte, listed ahead of Muffin
        // in order of first appearance.
        assertEquals("3 Latte, 1 Muffin", text(rows[0], R.id.productsText).text.toString())
        assertEquals("High Street", text(rows[0], R.id.storeNameText).text.toString())
        assertEquals("£4.50", text(rows[0], R.id.totalText).text.toString())
        // COMPLETE shows as Collected, and CANCELED below shows as Cancelled.
        assertEquals("Collected", text(rows[0], R.id.statusText).text.toString())
        assertEquals(View.GONE, text(rows[1], R.id.dateText).visibility)
        assertEquals("Cancelled", text(rows[1], R.id.statusText).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyScreenGroup).visibility)
    }

    @Test
    fun aFailedLoadShowsTheErrorScreen() {
        // A failing source makes the view model switch to the error group.
        val view = showOrders { Single.error(IOException("The order service is down")) }
        awaitUntil { view.findViewById<View>(R.id.errorScreenGroup).visibility == View.VISIBLE }
    }
}
