package app.storefinder3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.converters.toOrderStore
import app.storemap.CollectionStatus
import app.store.StoreDetails
import layouts.StoreViewTypes
import uk.co.renmerex.coremodule.model.OrderStore
import databinding.HeaderBinding
import databinding.RecentStoresBinding
import databinding.StoreBinding
import databinding.WalkingStoreBinding

class StoreListAdapter(
    diffCallback: DiffUtil.ItemCallback<StoreAdapterItem>,
    private val recentStoreAdapter: RecentStoresAdapter,
    private val storeItemClickAction: (StoreDetails) -> Unit,
    private val selectStoreItemClickAction: (OrderStore) -> Unit,
    private val getLastSelectedStore: LiveData<String>,
    private val recentStoreItemListener: RecentStoresAdapter.OnStoreSelectedListener
) : ListAdapter<StoreAdapterItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Store items split into two view types on isWalkingStore, so walking and regular stores get
     * different layouts and holders; any other subtype throws here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is StoreAdapterItem.SpacerItem -> StoreViewTypes.SPACER
            item is StoreAdapterItem.HeaderItem -> StoreViewTypes.HEADER
            item is StoreAdapterItem.StoreItem -> {
                // For example, a StoreItem with isWalkingStore true gets WALKING_STORE, so
                // onCreateViewHolder builds a WalkingStoreViewHolder for it.
                if (item.isWalkingStore) {
                    StoreViewTypes.WALKING_STORE
                } else {
                    StoreViewTypes.STORE
                }
            }
            item is StoreAdapterItem.RecentStoresItem -> StoreViewTypes.RECENT_STORES
            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    /**
     * The casts rely on onCreateViewHolder having built the holder from this same item's view
     * type; an item whose type disagrees with its holder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SpacerViewHolder -> holder.bind()
            is RecentStoresViewHolder -> holder.bind(item as StoreAdapterItem.RecentStoresItem)
            is HeaderViewHolder -> holder.bind((item as StoreAdapterItem.HeaderItem).textRes)
            is WalkingStoreViewHolder -> holder.bind(item as StoreAdapterItem.StoreItem)
            is StoreViewHolder -> holder.bind(item as StoreAdapterItem.StoreItem, getLastSelectedStore)
            else -> throw IllegalArgumentException("ViewHolder not supported")
        }
    }

    /**
     * Partial rebind: each payload is treated as the new item for this position. With
     * StoreDiffCallback2 that is the new StoreAdapterItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the base RecyclerView.Adapter implementation falls through to the
        // two-argument onBindViewHolder for a full bind.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                when (holder) {
                    is SpacerViewHolder -> holder.bind()
                    is RecentStoresViewHolder -> holder.bind(it as StoreAdapterItem.RecentStoresItem)
                    is HeaderViewHolder -> holder.bind((it as StoreAdapterItem.HeaderItem).textRes)
                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    /**
     * Each view type here must match one returned by getItemViewType; an unknown value throws
     * instead of creating a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == StoreViewTypes.SPACER) {
            // The SPACER view type value is passed straight to inflate as a layout resource, so it
            // must be a valid layout ID for this branch to work.
            val spacerView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            SpacerViewHolder(spacerView)
        } else if (viewType == StoreViewTypes.HEADER) {
            val headerBinding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(headerBinding)
        } else if (viewType == StoreViewTypes.WALKING_STORE) {
            val walkingStoreBinding = WalkingStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Walking stores report taps with StoreDetails, while regular stores report an
            // OrderStore through selectStoreItemClickAction.
            WalkingStoreViewHolder(storeItemClickAction, walkingStoreBinding)
        } else if (viewType == StoreViewTypes.STORE) {
            val storeBinding = StoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            StoreViewHolder(selectStoreItemClickAction, storeBinding)
        } else if (viewType == StoreViewTypes.RECENT_STORES) {
            val recentStoresBinding = RecentStoresBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Every RecentStoresViewHolder created receives the same recentStoreAdapter instance
            // passed into this adapter.
            RecentStoresViewHolder(recentStoreAdapter, recentStoreItemListener, recentStoresBinding)
        } else throw IllegalArgumentException("Invalid itemView type")
    }

    /**
     * Spacer rows carry no data, so bind does nothing and the inflated layout alone gives the row
     * its size.
     */
    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {}
    }

    class HeaderViewHolder(private val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(textRes: Int) {
            binding.headerText.setText(textRes)
        }
    }

    class WalkingStoreViewHolder(
        private val onStoreClickedAction: (StoreDetails) -> Unit,
        private val binding: WalkingStoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(store: StoreAdapterItem.StoreItem) {
            // True when at least one of distance or walkingTime is present. For example, distance
            // null with walkingTime set still shows all three views, and distance text is set to
            // null.
            val hasDistanceInfo = !(store.distance == null && store.walkingTime == null)

            binding.storeName.text = store.name
            binding.timeText.text = store.time
            binding.walkingTimeImage.visibility = if (hasDistanceInfo) View.VISIBLE else View.GONE
            binding.walkingTimeText.visibility = if (hasDistanceInfo) View.VISIBLE else View.GONE
            binding.distanceText.visibility = if (hasDistanceInfo) View.VISIBLE else View.GONE
            // Texts are only written when the views are shown. A recycled holder that hides them
            // keeps its earlier text, but it stays invisible.
            if (hasDistanceInfo) {
                binding.distanceText.text = store.distance
                binding.walkingTimeText.text = store.walkingTime
            }

            binding.storeContainer.setOnClickListener { onStoreClickedAction(store.storeDetails) }
        }
    }

    class StoreViewHolder(
        private val onStoreClickedAction: (OrderStore) -> Unit,
        private val binding: StoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * The selected-store tick comes from the LiveData value read once here. A later change to
         * that LiveData does not update this row until it is bound again.
         */
        fun bind(store: StoreAdapterItem.StoreItem, getLastSelectedStore: LiveData<String>) {
            val context = itemView.context
            val collectStatus = store.collectStatus
            val hasDistanceInfo = !(store.distance == null && store.walkingTime == null)
            // Throws IllegalStateException when the item has no collect status and smart-casts it
            // otherwise. Its first value is the CollectionStatus styling and its second is the
            // status label text.
            checkNotNull(collectStatus) { "current collect status must be provided" }

            // applyColors must run before the click check below, because it sets
            // storeContainer.isClickable from the status.
            applyColors(context, collectStatus.first)
            binding.collectStatusText.text = collectStatus.second
            binding.storeName.text = store.name
            binding.timeText.text = store.time
            binding.travelTimeIcon.visibility = if (hasDistanceInfo) View.VISIBLE else View.GONE
            binding.walkingTimeText.visibility = if (hasDistanceInfo) View.VISIBLE else View.GONE
            binding.distanceText.visibility = if (hasDistanceInfo) View.VISIBLE else View.GONE
            if (hasDistanceInfo) {
                binding.distanceText.text = store.distance
                binding.walkingTimeText.text = store.walkingTime
            }

            // The tick is visible only when the store's storeNo8Digit equals the current LiveData
            // value. A null value hides it for any store with a number.
            binding.greenTickImage.visibility =
                if (store.storeDetails.storeNo8Digit != getLastSelectedStore.value) View.GONE else View.VISIBLE

            // A click listener is attached only when the status marked the container clickable. A
            // non-clickable store does not get a new listener from this bind.
            if (binding.storeContainer.isClickable)
                binding.storeContainer.setOnClickListener { onStoreClickedAction(store.storeDetails.toOrderStore()) }
        }

        /**
         * Copies everything from the CollectionStatus onto the row: resolved colours for the
         * status label and detail texts, the three icons, and whether the row can be tapped.
         */
        private fun applyColors(context: Context, status: CollectionStatus) {
            val timeColour = ContextCompat.getColor(context, status.timeColourRes)
            val detailsColour = ContextCompat.getColor(context, status.detailsColourRes)
            val timeImage = status.timeImage
            val travelTimeIcon = status.travelTimeImage
            val greenTickMark = status.greenTickMark
            val isClickable = status.isClickable

            binding.collectStatusText.setTextColor(timeColour)
            binding.timeImage.setImageResource(timeImage)
            binding.greenTickImage.setImageResource(greenTickMark)
            binding.travelTimeIcon.setImageResource(travelTimeIcon)
            binding.storeContainer.isClickable = isClickable
            binding.storeName.setTextColor(detailsColour)
            binding.timeText.setTextColor(detailsColour)
            binding.walkingTimeText.setTextColor(detailsColour)
            binding.distanceText.setTextColor(detailsColour)
        }
    }

    class RecentStoresViewHolder(
        private val recentStoreAdapter: RecentStoresAdapter,
        recentStoreItemListener: RecentStoresAdapter.OnStoreSelectedListener,
        binding: RecentStoresBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, not per bind. It makes the nested list horizontal and attaches the
         * shared recentStoreAdapter, overwriting that adapter's selectedListener each time a
         * holder is created.
         */
        init {
            val layoutManager = LinearLayoutManager(binding.root.context)
                .apply { orientation = LinearLayoutManager.HORIZONTAL }
            recentStoreAdapter.selectedListener = recentStoreItemListener
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = recentStoreAdapter
        }

        /**
         * Rebinding only hands the new list to the nested adapter, which then updates the
         * horizontal row from the items.
         */
        fun bind(recentStores: StoreAdapterItem.RecentStoresItem) {
            recentStoreAdapter.submitList(recentStores.items)
        }
    }
}
