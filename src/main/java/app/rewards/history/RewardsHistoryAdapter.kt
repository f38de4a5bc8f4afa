/*
 * Shows a rewards history list in a RecyclerView, with one row layout for each kind of history
 * item: section headers, detailed entries, single-line entries and highlighted entries. The
 * adapter maps each item to a view type, creates the matching holder for that type, and then casts
 * the item to that holder's type during binding. HistoryItemDiffCallback decides which rows change
 * when a new list is submitted.
 */
package app.rewards.history

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.rewards.databinding.ItemDetailedBinding
import app.rewards.databinding.ItemHighlightedBinding
import app.rewards.databinding.ItemSectionBinding
import app.rewards.databinding.ItemSingleLineBinding
import app.rewards.diffing.HistoryItemDiffCallback
import app.resource.ids.LabelIds
import app.resource.ids.ViewTypes
import textspans.highlightLabel
import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class RewardsHistoryAdapter :
    ListAdapter<RewardsHistoryItem, RecyclerView.ViewHolder>(HistoryItemDiffCallback) {

    /**
     * The when has no else branch, so it must cover every subtype of RewardsHistoryItem; adding a
     * new subtype breaks compilation here until it is mapped.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is RewardsHistoryItem.Section -> ViewTypes.section
            is RewardsHistoryItem.DetailedItem -> ViewTypes.detailedItem
            is RewardsHistoryItem.SingleLineItem -> ViewTypes.singleLineItem
            is RewardsHistoryItem.HighLightedItem -> ViewTypes.highlightedItem
        }
    }

    /**
     * Each cast relies on getItemViewType and onCreateViewHolder pairing item and holder by the
     * same ViewTypes constant; a mismatch throws ClassCastException. A holder of any other class
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SectionViewHolder -> holder.bind(item as RewardsHistoryItem.Section)
            is DetailedItemViewHolder -> holder.bind(item as RewardsHistoryItem.DetailedItem)
            is SingleLineViewHolder -> holder.bind(item as RewardsHistoryItem.SingleLineItem)
            is HighlightedViewHolder -> holder.bind(item as RewardsHistoryItem.HighLightedItem)
        }
    }

    /**
     * Any view type without a branch throws, so every constant returned by getItemViewType needs a
     * case here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.section -> SectionViewHolder(
                ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            ViewTypes.detailedItem -> DetailedItemViewHolder(
                ItemDetailedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            ViewTypes.singleLineItem -> SingleLineViewHolder(
                ItemSingleLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            ViewTypes.highlightedItem -> HighlightedViewHolder(
                ItemHighlightedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )


            else -> throw IllegalArgumentException("Unknown bindingType $viewType")
        }
    }

    inner class DetailedItemViewHolder(private val binding: ItemDetailedBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds the redeemed-vouchers text. For example, Coffee used once and Cake used three
         * times give "Coffee", a newline, then voucherWithCount formatted with Cake and 3.
         */
        private fun formatUsedVouchers(
            context: Context,
            usedVouchers: List<Transaction.UsedVoucher>
        ): SpannableString {
            // One line per used voucher.
            // The count is only shown when a voucher was used more than once.
            val vouchers = usedVouchers.joinToString(
                "\n",
                transform = {
                    if (it.count > 1) {
                        context.getString(app.resource.ids.LabelIds.voucherWithCount, it.name, it.count)
                    } else {
                        it.name
                    }
                }
            )
            // Put the voucher list into the redeemed-vouchers label.
            val text = context.getString(app.resource.ids.LabelIds.vouchersRedeemed, vouchers)
            // Highlight the voucher list within the label.
            return SpannableString(text).highlightLabel(context, vouchers)
        }

        /**
         * Holders are recycled, so every view's visibility is set on each bind to stop one row's
         * state showing on another.
         */
        fun bind(item: RewardsHistoryItem.DetailedItem) {
            with(binding) {
                description.apply {
                    // The text is assigned even when empty, which clears any leftover text in the
                    // hidden view.
                    visibility = if (item.description.isNotEmpty()) View.VISIBLE else View.GONE
                    text = item.description
                }

                // Title visibility depends on code, not on title, so a title without a code is
                // never shown.
                if (item.code == "") {
                    title.visibility = View.GONE
                    code.visibility = View.GONE
                } else {
                    title.visibility = View.VISIBLE
                    code.visibility = View.VISIBLE
                    title.text = item.title
                    code.text = item.code
                }

                image.setImageResource(item.imageRes)

                val hasUsedVouchers = item.usedVouchers.isNotEmpty()

                // When the list is empty the old text stays in the view, but the view is hidden,
                // so nothing stale is visible.
                usedVouchers.apply {
                    if (hasUsedVouchers) {
                        text = formatUsedVouchers(root.context, item.usedVouchers)
                    }
                    visibility = if (hasUsedVouchers) View.VISIBLE else View.GONE
                }
            }
        }
    }

    inner class HighlightedViewHolder(private val binding: ItemHighlightedBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * If highlight is non-empty, text and highlight are merged through highlightedText and the
         * highlight part is styled; otherwise the plain text is shown with no template.
         */
        fun bind(item: RewardsHistoryItem.HighLightedItem) {
            val text = if (item.highlight.isNotEmpty()) {
                val rawString = binding.root.context.getString(LabelIds.highlightedText, item.text, item.highlight)
                SpannableString(rawString).highlightLabel(binding.root.context, item.highlight)
            } else {
                item.text
            }
            binding.text.text = text

            binding.icon.setImageResource(item.imageRes)
        }
    }

    inner class SectionViewHolder(private val binding: ItemSectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(section: RewardsHistoryItem.Section) {
            binding.sectionTitle.text = section.title
        }
    }

    inner class SingleLineViewHolder(private val binding: ItemSingleLineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RewardsHistoryItem.SingleLineItem) {
            binding.text.text = item.text
            binding.icon.setImageResource(item.imageRes)
        }
    }
}
