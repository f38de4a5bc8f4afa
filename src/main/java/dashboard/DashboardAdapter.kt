/*
 * Drives the dashboard list: a ListAdapter turns each DashboardItem subtype into a view type
 * ordinal, builds the matching data-binding holder and forwards taps to clickListener. Scroll
 * callbacks feed publishVisiblePosition, whose positions pass through a PublishSubject. When the
 * chosen position holds an AnimatedItem, PlayEvent payloads pause every row and resume only that
 * one. Holders skip rebinding when their binding model already equals the item. Because
 * onCurrentListChanged forces a full rebind, that check is what keeps resubmitted lists cheap.
 * dispose ends the scroll subscription; afterwards published positions start no animations.
 */
package dashboard

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.BR
import app.Greetings
import analytics.Event
import app.analytics2.TrackingEvent
import app.animation.AnimatorListener
import app.ui.bindings.CarouselBinding
import app.ui.bindings.DetailBinding
import app.ui.bindings.LottieItemBinding
import app.ui.bindings.StatsBinding
import app.ui.bindings.TextPairBinding
import app.ui.bindings.TitleBinding
import app.ui.bindings.TitleBinding2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import formatting.GreetingFormatter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import cards.CardType as ClickAction

class DashboardAdapter : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(DashboardItemDiff) {
    /**
     * Optional receiver for every tap; while null, all taps are dropped because each holder calls
     * it with a safe call.
     */
    var clickListener: OnItemClickListener? = null

    /**
     * Carries the position to focus plus the RecyclerView that must be notified;
     * distinctUntilChanged compares whole pairs, so the same position on the same view is acted on
     * only once in a row.
     */
    private val scrollPositionSubject = PublishSubject.create<Pair<Int, RecyclerView>>()
    private val disposables = CompositeDisposable()

    init {
        // Subscribed once at construction; dispose clears it and nothing resubscribes, so the
        // adapter cannot react to scrolling after dispose.
        disposables.addAll(scrollPositionSubject.distinctUntilChanged()
                .subscribe(::scrollToPositionSafely))
    }

    private fun scrollToPositionSafely(positionAndRecyclerView: Pair<Int, RecyclerView>) {
        val (position, recyclerView) = positionAndRecyclerView
        // -1 is the value findFirst/LastVisibleItemPosition give when no row is visible, so
        // nothing is looked up then.
        if (position > -1) {
            getItem(position).takeIf { item -> item is DashboardItem.AnimatedItem }?.let { 
                // Deferred with post so the notify calls run after the current scroll or layout
                // pass rather than inside it.
                recyclerView.post {
                    refreshItemsAt(position)
                }
            }
        }
    }

    fun dispose() {
        disposables.clear()
    }

    /**
     * The when has no else branch, so every DashboardItem subtype must be listed; the ordinal
     * returned here is decoded again by onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is DashboardItem.BeansItem -> ItemViewType.BEANS
        is DashboardItem.SegmentItem -> ItemViewType.SEGMENT
        is DashboardItem.InverseSegmentItem -> ItemViewType.INVERSE_SEGMENT
        is DashboardItem.BackgroundItem -> ItemViewType.BACKGROUND
        is DashboardItem.SimpleAnimationItem -> ItemViewType.SIMPLE_ANIMATION
        is DashboardItem.CommonGameItem -> ItemViewType.COMMON_GAME
        is DashboardItem.DashboardCarousel -> ItemViewType.CAROUSEL_ITEM
    }.ordinal

    /**
     * Requires a LinearLayoutManager. When scrolling down (dy > 0) the newly revealed bottom row
     * is used; otherwise the top row is used. For example, with rows 3 to 7 visible, dy = 12
     * publishes 7 and dy = -5 or 0 publishes 3.
     */
    fun publishVisiblePosition(recyclerView: RecyclerView, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = when {
            dy > 0 -> layoutManager.findLastVisibleItemPosition()
            else -> layoutManager.findFirstVisibleItemPosition()
        }
        scrollPositionSubject.onNext(position to recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(holder, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which super routes back to the two-argument
        // onBindViewHolder.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    is DashboardItem.AnimatedItem.PlayEvent -> {
                        (holder as? AnimatedItemViewHolder<*>)?.playAnimation(it.shouldPlay)
                    }
                    else -> {
                        // Any other payload must be a DashboardItem; a payload of another type
                        // throws here.
                        val dashboardItem = it as DashboardItem
                        bindItem(holder, dashboardItem)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.BEANS -> BeansViewHolder(StatsBinding.inflate(inflater, parent, false))
            ItemViewType.SEGMENT -> SegmentViewHolder(TitleBinding2.inflate(inflater, parent, false))
            ItemViewType.INVERSE_SEGMENT -> InverseSegmentViewHolder(TitleBinding.inflate(inflater, parent, false))
            ItemViewType.BACKGROUND -> BackgroundItemViewHolder(TextPairBinding.inflate(inflater, parent, false))
            ItemViewType.SIMPLE_ANIMATION -> SimpleAnimationViewHolder(LottieItemBinding.inflate(inflater, parent, false))
            ItemViewType.COMMON_GAME -> CommonGameItemViewHolder(DetailBinding.inflate(inflater, parent, false))
            ItemViewType.CAROUSEL_ITEM, ItemViewType.CAROUSEL_LOADING -> CarouselItemViewHolder(CarouselBinding.inflate(inflater, parent, false))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCurrentListChanged(previousList: MutableList<DashboardItem>, currentList: MutableList<DashboardItem>) {
        // Every committed list rebinds all rows, not just the rows the diff changed; the model
        // equality checks in the holders keep that rebind from redoing unchanged work.
        notifyDataSetChanged()
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Sends a pause payload to each row, then a play payload to position. The second range starts
     * at position, so that row receives pause followed by play, and because payloads are applied
     * in order, play wins. For example, with itemCount 10 and position 4, rows 0 to 3 and 4 to 9
     * pause and then row 4 plays. With position 0, the first range is empty.
     */
    private fun refreshItemsAt(position: Int) {
        notifyItemRangeChanged(0, position, DashboardItem.AnimatedItem.PlayEvent(shouldPlay = false))
        notifyItemRangeChanged(position, itemCount - position, DashboardItem.AnimatedItem.PlayEvent(shouldPlay = false))
        notifyItemChanged(position, DashboardItem.AnimatedItem.PlayEvent(shouldPlay = true))
    }

    /**
     * Casts assume the holder was created for the same item class by getItemViewType and
     * onCreateViewHolder; a mismatch throws ClassCastException.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, item: DashboardItem) {
        when (item) {
            is DashboardItem.BeansItem -> (holder as BeansViewHolder).bind(item)
            is DashboardItem.SegmentItem -> (holder as SegmentViewHolder).bindSegmentText(item.segmentText)
            is DashboardItem.InverseSegmentItem -> (holder as InverseSegmentViewHolder).bindSegmentText(item.segmentText)
            is DashboardItem.BackgroundItem -> (holder as BackgroundItemViewHolder).bind(item)
            is DashboardItem.SimpleAnimationItem -> (holder as SimpleAnimationViewHolder).bind(item)
            is DashboardItem.CommonGameItem -> (holder as CommonGameItemViewHolder).bind(item)
            is DashboardItem.DashboardCarousel -> (holder as CarouselItemViewHolder).bindCarouselItems(item.carouselCards)
        }
    }

    interface OnItemClickListener {
        /**
         * The defaults mean a caller passing only the action reports no event and not from the
         * carousel.
         */
        fun onItemClicked(action: ClickAction, event: Event? = null, fromCarousel: Boolean = false)
    }

    /**
     * Ordinals are the RecyclerView view type ints, so entries must stay in step with
     * onCreateViewHolder. getItemViewType never yields CAROUSEL_LOADING, but onCreateViewHolder
     * still maps it to the carousel holder.
     */
    enum class ItemViewType {
        BEANS, SEGMENT, INVERSE_SEGMENT, BACKGROUND, COMMON_GAME, SIMPLE_ANIMATION, CAROUSEL_ITEM, CAROUSEL_LOADING
    }

    inner class BeansViewHolder(private val binding: StatsBinding) : RecyclerView.ViewHolder(
            binding.root) {

        private fun onBeansClick(beansItem: DashboardItem.BeansItem, view: View) {
            // Reports only the item type, so the event is null and fromCarousel is false.
            clickListener?.onItemClicked(beansItem.itemType)
        }

        /**
         * Float pixels for text sizes, set with COMPLEX_UNIT_PX so the value is not scaled a
         * second time.
         */
        private fun getDimensionFloat(@DimenRes dimenRes: Int, resources: Resources) = resources.getDimension(dimenRes)

        private fun getDimensionPixels(@DimenRes dimenRes: Int, resources: Resources) = resources.getDimensionPixelSize(dimenRes)

        fun bind(beansItem: DashboardItem.BeansItem) {
            with(binding.root) {
                // Set on every bind, even when the model is unchanged, so the listener always
                // captures the latest item.
                setOnClickListener { onBeansClick(beansItem, it) }
            }
            if (binding.model != beansItem) {
                binding.model = beansItem
                binding.notifyPropertyChanged(BR.beans)

                with(binding.beansStampsView) {
                    setBeansScheme(beansItem.beansScheme)
                    setStampList(beansItem.beans)
                    setStampsInnerMargin(beansItem.stampsInnerMargin)
                    // The cast requires the view's parent to be a ConstraintLayout; assigning
                    // layoutParams back makes the new margin take effect.
                    val lParams = layoutParams as LayoutParams
                    lParams.topMargin = getDimensionPixels(beansItem.stampsMarginTop, resources)
                    layoutParams = lParams
                }

                with(binding.label1) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(beansItem.beansTextSize, resources))
                    val lParams = layoutParams as LayoutParams
                    lParams.marginStart = getDimensionPixels(beansItem.cardSidesMargin, resources)
                    layoutParams = lParams
                }
                binding.label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(beansItem.totalTextSize, binding.label3.resources))
                with(binding.guideline) {
                    val lParams = layoutParams as LayoutParams
                    // The item holds dimension resource ids, not pixels; they are converted with
                    // the view's resources before use.
                    lParams.guideBegin = getDimensionPixels(beansItem.guidelinePos, resources)
                    layoutParams = lParams
                }
            }
        }
    }


    inner class SegmentViewHolder(private val binding: TitleBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bindSegmentText(segmentText: String) {
            // Unchanged text skips both the assignment and the property notification.
            if (binding.text != segmentText) {
                binding.text = segmentText
                binding.notifyPropertyChanged(BR.segment)
            }
        }
    }

    inner class InverseSegmentViewHolder(private val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindSegmentText(segmentText: String) {
            if (binding.title != segmentText) {
                binding.title = segmentText
                binding.notifyPropertyChanged(BR.segment)
            }
        }
    }

    inner class BackgroundItemViewHolder(private val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onBackgroundClick(backgroundItem: DashboardItem.BackgroundItem, view: View) {
            // Passes the item's tap analytics event, marked as not from the carousel.
            clickListener?.onItemClicked(backgroundItem.itemType, backgroundItem.tapAnalyticsEvent, false)
        }

        fun bind(backgroundItem: DashboardItem.BackgroundItem) {
            with(binding.root) {
                setOnClickListener { onBackgroundClick(backgroundItem, it) }
            }
            if (binding.model != backgroundItem) {
                binding.model = backgroundItem
                binding.notifyPropertyChanged(BR.background)
            }
        }
    }

    /**
     * Base for rows with a Lottie animation; subclasses supply repeating and store the model in
     * bindValue, which bindAnimation calls before loading the animation.
     */
    inner abstract class AnimatedItemViewHolder<A : DashboardItem.AnimatedItem>(
            private val view: View,
            private val animationView: LottieAnimationView
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Set true when an animation run ends and false when it is cancelled. Once true,
         * playAnimation ignores requests unless repeating, so a one-shot animation is not replayed
         * by later scroll events.
         */
        private var playing = false
        abstract val repeating: Boolean

        private val animationListener = object : AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                playing = false
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                playing = true
            }
        }

        init {
            animationView.addAnimatorListener(animationListener)
        }

        private fun applyPlayState(shouldPlay: Boolean, holder: AnimatedItemViewHolder<*>) {
            with(holder.animationView) {
                // resumeAnimation continues from the current progress rather than restarting, and
                // pauseAnimation keeps that progress.
                if (shouldPlay) resumeAnimation() else pauseAnimation()
            }
        }

        fun playAnimation(shouldPlay: Boolean) {
            if (!playing || repeating) {
                // Posted to the row view so the play state applies after the pending bind has run.
                view.post {
                    applyPlayState(shouldPlay, this)
                }
            }
        }

        protected fun bindAnimation(animationItem: A) {
            bindValue(animationItem)
            with(animationView) {
                // Stops any previous run before the new file is loaded; with repeating false,
                // repeatCount 0 plays the animation once.
                cancelAnimation()
                repeatCount = if (repeating) LottieDrawable.INFINITE else 0
                setAnimation(animationItem.animationFile)
            }
        }

        abstract fun bindValue(value: A)
    }

    inner class SimpleAnimationViewHolder(private val binding: LottieItemBinding) : AnimatedItemViewHolder<DashboardItem.SimpleAnimationItem>(
            binding.root,
            binding.mAnimation
    ) {
        override val repeating = false

        private fun onAnimationClick(simpleAnimationItem: DashboardItem.SimpleAnimationItem, view: View) {
            clickListener?.onItemClicked(simpleAnimationItem.itemType)
        }

        fun bind(simpleAnimationItem: DashboardItem.SimpleAnimationItem) {
            // bindAnimation stores the item through bindValue, so a later bind with an equal item
            // skips reloading, re-registering the click and notifying.
            if (binding.model != simpleAnimationItem) {
                bindAnimation(simpleAnimationItem)
                with(binding.root) {
                    setOnClickListener { onAnimationClick(simpleAnimationItem, it) }
                }
                binding.notifyPropertyChanged(BR.animation)
            }
        }

        override fun bindValue(value: DashboardItem.SimpleAnimationItem) {
            binding.model = value
        }
    }

    inner class CommonGameItemViewHolder(private val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onCommonGameClick(commonGameItem: DashboardItem.CommonGameItem, view: View) {
            // Sends a game tile tracking event built from the item's game type and id.
            clickListener?.onItemClicked(
                    commonGameItem.itemType,
                    TrackingEvent.GameDashboardTileTap(
                            gameType = commonGameItem.gameData.gameType,
                            gameId = commonGameItem.gameData.gameId
                    ))
        }

        fun bind(commonGameItem: DashboardItem.CommonGameItem) {
            // Equal items are skipped entirely; otherwise all fields are written together and
            // executePendingBindings applies them at once rather than on the next frame.
            if (commonGameItem != binding.model) {
                val context = binding.root.context
                with(binding) {
                    model = commonGameItem
                    value = commonGameItem.cardTitle
                    imageUrl = commonGameItem.imageUrl
                    label = GreetingFormatter.format(
                            context,
                            commonGameItem.gameData.description,
                            Greetings.TIME_OF_DAY,
                            Greetings.DEFAULT_GREETING_NO_NAME
                    )
                    with(binding.root) {
                        setOnClickListener { onCommonGameClick(commonGameItem, it) }
                    }
                    executePendingBindings()
                }
            }
        }
    }

    inner class CarouselItemViewHolder(private val binding: CarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCarouselItems(carouselItemsList: List<OfferListItem>) {
            with(binding.carousel) {
                // Items are passed on every bind without an equality check. Only BackgroundItem
                // taps are forwarded, flagged as coming from the carousel; taps on other item
                // types are dropped.
                setItems(carouselItemsList) {
                    (it as? DashboardItem.BackgroundItem)?.apply {
                        clickListener?.onItemClicked(itemType, tapAnalyticsEvent, true)
                    }
                }
            }
        }
    }
}
