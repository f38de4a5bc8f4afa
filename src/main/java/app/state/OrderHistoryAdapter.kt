/*
 * Shows past orders in a RecyclerView. setOrders copies the given list into the adapter's own list
 * and redraws every row. Each row reads that shared list by position, so it can compare itself
 * with the row above. A row shows a date header only when its date differs from the previous
 * row's, and it also shows a product summary summed per name, the store, a UK currency total, and
 * a status label with a matching icon. Tapping a row passes the order to navigation.
 */
package app.state

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.DrawableIds
import app.resource.ids.LabelIds
import databinding.OrderHistoryItemBinding
import formatting.formatDayMonthYear
import java.text.NumberFormat
import java.util.Locale
import navigation.PelreMexNavigation
import orders.Order
import compat.Drawables
import uk.co.renmerex.coremodule.commerce.model.Cart

class OrderHistoryAdapter(private var navigation: PelreMexNavigation) :
    RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder>() {

    /**
     * Owned by the adapter and changed only through setOrders; getItemCount and bind both read it.
     */
    private val orders: MutableList<Order> = ArrayList()

    inner class OrderViewHolder(
        private val binding: OrderHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // position must be a valid index into pastOrders, and bind reads the entry at position - 1
        // too when position is above zero.
        fun bind(isFirst: Boolean, pastOrders: List<Order>, position: Int) {

            val order = pastOrders[position]

            binding.orderContainer.setOnClickListener {
                // Passes a fixed source tag along with the order and whether it is the top row.
                navigation.openOrder(order, isFirst, "order_history")
            }

            // Set date
            val date = order.date.formatDayMonthYear()
            // Compares formatted date strings, so orders on the same day share one header. For
            // example, orders dated 3 May, 3 May and 4 May show headers on rows 0 and 2 only.
            if (position == 0
                || date.compareTo(pastOrders[position - 1].date.formatDayMonthYear()) != 0
            ) {
                // Both branches set visibility because holders are reused, and a recycled row
                // would otherwise keep a stale header.
                binding.dateText.visibility = View.VISIBLE
                binding.dateDivider.visibility = View.VISIBLE
                binding.dateText.text = date
            } else {
                binding.dateText.visibility = View.GONE
                binding.dateDivider.visibility = View.GONE
            }

            // Set products summary
            binding.productsText.text = countProducts(order.products).formatProducts()

            // Set store
            binding.storeNameText.text = order.store.storeName

            // Set total cost
            binding.totalText.text = NumberFormat.getCurrencyInstance(Locale.UK)
                .format(order.total)

            // Set status data
            binding.statusText.setText(getStatusTextRes(order.status, order.isCsd))
            setStatusIcon(binding.orderStatusIcon, order.status, order.isCsd)

        }

        // Sums quantities by item name and keeps first-seen order, since mutableMapOf keeps
        // insertion order. For example, Tea x1, Cake x2, Tea x3 gives Tea=4, Cake=2. An empty list
        // gives an empty map.
        private fun countProducts(products: List<Cart.Item>): Map<String, Int> {
            val productCount = mutableMapOf<String, Int>()
            for (item in products) {
                if (productCount.containsKey(item.name)) {
                    // The !! cannot throw here, because containsKey was checked just above.
                    productCount[item.name] = productCount[item.name]!! + item.quantity
                } else {
                    productCount[item.name] = item.quantity
                }
            }
            return productCount
        }

        private fun Map<String, Int>.formatProducts(): String {
            // For example, Tea=4 and Cake=2 become "4 Tea, 2 Cake". An empty map gives an empty
            // string.
            return map { (k, v) -> "$v $k" }.joinToString(separator = ", ")
        }

        // RECEIVED, PENDING and PROCESSING share one label. IN_DELIVERY shows its own label only
        // when isCsd is true and otherwise uses the processing label. Any other status falls to
        // the default.
        @StringRes
        private fun getStatusTextRes(
            value: Order.OrderStatus,
            isCsd: Boolean
        ): Int {
            return when (value) {
                Order.OrderStatus.RECEIVED,
                Order.OrderStatus.PENDING,
                Order.OrderStatus.PROCESSING -> LabelIds.processingLabel
                Order.OrderStatus.COMPLETE -> if (isCsd) LabelIds.completeCsdLabel else LabelIds.completeLabel
                Order.OrderStatus.IN_DELIVERY -> if (isCsd) LabelIds.inDeliveryCsdLabel else LabelIds.processingLabel
                Order.OrderStatus.CANCELED -> LabelIds.canceledLabel
                else -> LabelIds.defaultLabel
            }
        }

        private fun setStatusIcon(
            view: ImageView,
            status: Order.OrderStatus,
            isCsd: Boolean
        ) {
            // Uses the same status and isCsd branching as getStatusTextRes, so the icon matches
            // the label; change both together.
            view.setImageDrawable(
                Drawables.getDrawable(
                    view.context,
                    when (status) {
                        Order.OrderStatus.RECEIVED,
                        Order.OrderStatus.PENDING,
                        Order.OrderStatus.PROCESSING -> DrawableIds.processingIcon
                        Order.OrderStatus.COMPLETE -> if (isCsd) DrawableIds.completeCsdIcon else DrawableIds.completeIcon
                        Order.OrderStatus.CANCELED -> DrawableIds.canceledIcon
                        Order.OrderStatus.IN_DELIVERY -> if (isCsd) DrawableIds.inDeliveryCsdIcon else DrawableIds.processingIcon
                        else -> DrawableIds.defaultIcon
                    }
                )
            )
        }

    }

    /**
     * Replaces the whole list and redraws everything. Each row's header depends on its neighbour,
     * so a partial update could leave headers wrong.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setOrders(orders: List<Order>) {
        this.orders.clear()
        this.orders.addAll(orders)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // isFirst is true only for the holder at adapter position 0. The full list is passed so
        // bind can look back one row.
        holder.bind(holder.adapterPosition == 0, orders, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = OrderHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

}
