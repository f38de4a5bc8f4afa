/*
 * Binds a mixed list of reward rows (header, promotions, single and default vouchers, grouped
 * multiple rewards, a reward-code entry row and CEX vouchers) into a RecyclerView through
 * ListAdapter diffing. getItemViewType maps each item subtype to a view type, onCreateViewHolder
 * inflates the matching binding and holder, and bindItem casts the holder back by item subtype, so
 * those three must stay in step. User choices leave through the itemListener and codeEntryListener
 * properties, and the screen pushes button progress and code-clearing events in through two
 * subjects. Holders that implement WindowAttachable keep Rx subscriptions only while attached to
 * the window.
 */
package app.onboarding

import android.animation.Animator
import android.animation.LayoutTransition
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimatorListener
import app.di.context.ResourceStrings
import app.events2.Event
import app.offers.GiftingType
import app.quantity.QuantityStepper
import app.rewards.RewardListItem
import app.rewards.RewardListItem.AddARewardCodeItem
import app.rewards.RewardListItem.CexVoucherItem
import app.rewards.RewardListItem.MultipleRewardsItem
import app.rewards.RewardListItem.PromotionItem
import app.rewards.RewardListItem.SingleRewardItem
import app.rewards.RewardListItem.VoucherItem
import app.rewards.RewardListItem.YourOffersHeader
import app.schedulers.SchedulerProvider
import app.state2.RewardCodeResult
import colors.ColorProvider
import databinding.ItemAddRewardCodeBinding
import databinding.ItemCexRewardsBinding
import databinding.ItemHeaderBinding
import databinding.ItemMultipleRewardsBinding
import databinding.ItemPromotionBinding
import databinding.ItemVoucherBinding
import datetime.format
import obnotia.VouchersTitleMapper
import app.offericons.OfferIconRenderer
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import resources.ColorIds
import resources.PatternIds
import resources.StringIds
import resources.ViewTypes
import uk.co.renmerex.uimodule.widget.ProgressButton
import java.util.Locale

/**
 * colorProvider is read only during construction to resolve the colors below; the other
 * dependencies are kept for use while binding.
 */
class YourOffersItemAdapter(
    private val offerIconRenderer: OfferIconRenderer,
    private val schedulersProvider: SchedulerProvider,
    private val rewardVouchersToExpiryMapper: VouchersTitleMapper,
    colorProvider: ColorProvider,
    private val stringProvider: ResourceStrings
) : ListAdapter<RewardListItem, RecyclerView.ViewHolder>(ItemDiffCallback) {


    /**
     * Receives voucher toggles and multi-voucher selections. It is nullable and every call uses
     * ?., so events are dropped while it is unset, including those sent during binding.
     */
    var itemListener: OfferActionListener? = null

    /**
     * Receives the raw text of the code field when the submit button is tapped; nothing is sent
     * while it is null.
     */
    var codeEntryListener: CodeEntryListener? = null

    /**
     * Pushed by the owner to drive the submit button state of the code-entry row. A PublishSubject
     * keeps no value, so a row subscribes only while attached and misses any state emitted before
     * that.
     */
    val progressStateSubject: PublishSubject<ProgressButton.ButtonState> = PublishSubject.create()
    /**
     * Each emission clears the code field of an attached code-entry row; the event payload itself
     * is not read.
     */
    val clearCodeSubject: PublishSubject<Event<RewardCodeResult>> = PublishSubject.create()
    /**
     * Colors are resolved once and shared by every holder. In the holders below, accentColor marks
     * unavailable or expired rows and disabledTextColor is used for the normal main text.
     */
    val accentColor: Int = colorProvider.getColor(ColorIds.ACCENT)
    val primaryTextColor = colorProvider.getColor(ColorIds.PRIMARY_TEXT)
    val disabledTextColor = colorProvider.getColor(ColorIds.DISABLED_TEXT)
    val highlightBackgroundColor = colorProvider.getColor(ColorIds.HIGHLIGHT_BACKGROUND)
    val backgroundColor = colorProvider.getColor(ColorIds.BACKGROUND)

    /**
     * Implemented by the grouped-rewards and code-entry holders; the adapter calls subscribe on
     * every attach and clearSubscriptions on every detach.
     */
    private interface WindowAttachable {
        fun subscribe()
        fun clearSubscriptions()
    }

    /**
     * Dispatches on the item subtype and casts the holder to the class that onCreateViewHolder
     * built for that subtype's view type; a holder of another class makes the cast throw
     * ClassCastException.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, item: RewardListItem) {
        when (item) {
            is YourOffersHeader -> (holder as HeaderViewHolder).bindHeader(item)
            is SingleRewardItem -> (holder as SingleRewardViewHolder).bindSingleReward(item)
            is MultipleRewardsItem -> (holder as MultipleRewardsViewHolder).bindMultipleRewards(item)
            is VoucherItem -> (holder as DefaultVoucherViewHolder).bindVoucher(item)
            is PromotionItem -> (holder as PromotionViewHolder).bindPromotion(item)
            is AddARewardCodeItem -> (holder as AddRewardCodeViewHolder).bindAddRewardCode(item)
            is CexVoucherItem -> (holder as CexRewardsViewHolder).bindCexVoucher(item)
        }
    }

    /**
     * Callbacks come both from user taps and from binding, where a voucher already opted in is
     * reported as checked.
     */
    interface OfferActionListener {
        fun onVoucherChecked(voucherItem: VoucherItem, isChecked: Boolean)
        fun onCexVoucherChecked(voucherItem: CexVoucherItem, isChecked: Boolean)
        fun onVouchersSelected(vouchers: List<VoucherItem>)
    }

    interface CodeEntryListener {
        fun onCodeEntered(code: String)
    }

    inner class PromotionViewHolder(private val binding: ItemPromotionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindPromotion(promotionItem: PromotionItem) {
            // Available promotions use disabledTextColor for the name, expiry, icon and channel
            // and primaryTextColor for the secondary lines; unavailable ones use accentColor for
            // all of them.
            val textColor = if (promotionItem.isUnavailable) accentColor else disabledTextColor
            val subTextColor = if (promotionItem.isUnavailable) accentColor else primaryTextColor

            binding.name.text = promotionItem.name
            binding.name.setTextColor(textColor)

            binding.description.text = promotionItem.description
            // Description and active time are hidden once the promotion has expired, while the
            // expiry line stays whenever it is non-null.
            binding.description.visibility =
                if (promotionItem.description != null && !promotionItem.isExpired) View.VISIBLE else View.GONE
            binding.description.setTextColor(subTextColor)

            binding.activeTime.text = promotionItem.activeTimeText
            binding.activeTime.visibility =
                if (promotionItem.activeTimeText != null && !promotionItem.isExpired) View.VISIBLE else View.GONE
            binding.activeTime.setTextColor(subTextColor)

            binding.expiry.text = promotionItem.expiry
            binding.expiry.setTextColor(textColor)
            binding.expiry.visibility =
                if (promotionItem.expiry != null) View.VISIBLE else View.GONE

            // The container shows for new, unexpired promotions; the plain new label for new,
            // available ones; the disabled variant only for new, unexpired, unavailable ones.
            binding.label.root.visibility =
                if (promotionItem.isNew && !promotionItem.isExpired) View.VISIBLE else View.GONE
            binding.label.labelNew.root.visibility =
                if (promotionItem.isNew && !promotionItem.isUnavailable) View.VISIBLE else View.GONE
            binding.label.labelNewDisabled.root.visibility =
                if (promotionItem.isNew && !promotionItem.isExpired && promotionItem.isUnavailable) View.VISIBLE else View.GONE

            offerIconRenderer.render(binding.offersImage, promotionItem.iconFileName)
            binding.offersImage.setColorFilter(textColor)

            // isNullOrEmpty treats both null and an empty string as no channel and hides the view.
            binding.channel.visibility =
                if (!promotionItem.activeChannels.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.channel.text = promotionItem.activeChannels
            binding.channel.setTextColor(textColor)
        }
    }


    /**
     * Binds through the base VoucherViewHolder, not DefaultVoucherViewHolder, so none of the
     * default label logic runs, then shows one of the two beans labels depending on availability.
     */
    inner class SingleRewardViewHolder(binding: ItemVoucherBinding) :
        VoucherViewHolder(binding) {
        fun bindSingleReward(rewardItem: SingleRewardItem) {
            bindVoucher(rewardItem.rewardsVoucher)
            binding.label.labelBeansReward.root.visibility =
                if (rewardItem.rewardsVoucher.isUnavailable) View.GONE else View.VISIBLE
            binding.label.labelBeansRewardDisabled.root.visibility =
                if (rewardItem.rewardsVoucher.isUnavailable) View.VISIBLE else View.GONE
        }

    }

    /**
     * Shared binding for ItemVoucherBinding rows. Each visibility is set both ways so a recycled
     * view keeps no state from the previous voucher.
     */
    open inner class VoucherViewHolder(protected val binding: ItemVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bindVoucher(voucherItem: VoucherItem) {

            val textColor = if (voucherItem.isUnavailable) accentColor else disabledTextColor
            val subTextColor = if (voucherItem.isUnavailable) accentColor else primaryTextColor

            // Big-deal and cupid vouchers get the highlight background until they expire; all
            // others, and expired highlighted ones, get the plain background.
            binding.root.setBackgroundColor(if (isHighlightedVoucher(voucherItem) && !voucherItem.isExpired) highlightBackgroundColor else backgroundColor)

            binding.name.text = voucherItem.name
            binding.name.setTextColor(textColor)

            binding.description.text = voucherItem.description

            binding.description.visibility =
                if (voucherItem.description != null && !voucherItem.isExpired) View.VISIBLE else View.GONE

            binding.description.setTextColor(subTextColor)

            binding.activeTime.text = voucherItem.activeTimeText

            binding.activeTime.visibility =
                if (voucherItem.activeTimeText != null && !voucherItem.isExpired) View.VISIBLE else View.GONE
            binding.activeTime.setTextColor(subTextColor)

            binding.expiry.text = voucherItem.expiry
            binding.expiry.visibility =
                if (voucherItem.expiry != null) View.VISIBLE else View.GONE

            // The checkbox reflects isOptedIn and is hidden for unavailable vouchers.
            binding.checkBox.isChecked = voucherItem.isOptedIn
            binding.checkBox.visibility = if (voucherItem.isUnavailable) View.GONE else View.VISIBLE

            offerIconRenderer.render(binding.offersImage, voucherItem.iconFileName)
            binding.offersImage.setColorFilter(textColor)

            // Hidden in the base binding; DefaultVoucherViewHolder shows it again after calling
            // super.
            binding.usesRemaining.visibility = View.GONE

            binding.channel.visibility =
                if (voucherItem.activeChannels?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.channel.text = voucherItem.activeChannels
            binding.channel.setTextColor(textColor)


            // Reports an available, opted-in voucher as checked every time the row is bound, so
            // the listener learns of preselected vouchers without a tap and may receive the same
            // voucher several times.
            if (!voucherItem.isUnavailable && voucherItem.isOptedIn) itemListener?.onVoucherChecked(
                voucherItem,
                true
            )

            // A null listener on unavailable rows removes any handler left by a recycled view. The
            // tap requests the opposite of the checkbox's current state but does not change the
            // checkbox; it changes only when the item is rebound with a new isOptedIn.
            binding.rowContainer.setOnClickListener(
                if (voucherItem.isUnavailable) null else View.OnClickListener {
                    itemListener?.onVoucherChecked(
                        voucherItem,
                        !binding.checkBox.isChecked
                    )
                })
        }
    }

    /**
     * Shows a group of vouchers as one row with a quantity stepper. The stepper is recreated on
     * each bind, and its subscriptions are rebuilt on each bind and attach.
     */
    private inner class MultipleRewardsViewHolder(private val binding: ItemMultipleRewardsBinding) :
        RecyclerView.ViewHolder(binding.root), WindowAttachable {

        private val disposables = CompositeDisposable()
        /**
         * Both lateinit fields are set in bindMultipleRewards, and subscribe reads the stepper, so
         * subscribe must not run before the first bind.
         */
        private lateinit var multipleRewardsItem: MultipleRewardsItem
        private lateinit var boundedQuantityChanges: QuantityStepper

        override fun clearSubscriptions() = disposables.clear()

        override fun subscribe() {
            // Clears first because subscribe runs from both bindMultipleRewards and
            // onViewAttachedToWindow; without this, each call would add another set of listeners
            // and duplicate every selection callback.
            clearSubscriptions()
            // Every emitted state updates the quantity text and button enablement, but skip(1)
            // stops the first state from reaching the listener; bindMultipleRewards reports the
            // bound preselection directly instead.
            val disposable = boundedQuantityChanges.stateStream
                .doOnNext { state ->
                    binding.quantityText.text = state.quantity.toString()
                    updateStepperState()
                }
                .skip(1)
                .observeOn(schedulersProvider.mainThread)
                .subscribe { state ->
                    itemListener?.onVouchersSelected(
                        buildSelectionList(multipleRewardsItem, state.quantity)
                    )
                }

            // Taps are forwarded to the stepper, which owns the bounds; updateStepperState then
            // disables a button at the minimum or maximum.
            val clickListener =
                binding.rewardsItemDecrementQuantity.clicks()
                    .subscribe { boundedQuantityChanges.decrement() }

            val clickListener2 =
                binding.rewardsItemIncrementQuantity.clicks()
                    .subscribe { boundedQuantityChanges.increment() }

            disposables.addAll(disposable, clickListener, clickListener2)
        }

        private fun updateStepperState() {
            binding.rewardsItemDecrementQuantity.isEnabled = boundedQuantityChanges.canDecrease
            binding.rewardsItemIncrementQuantity.isEnabled = boundedQuantityChanges.canIncrease
        }

        /**
         * Puts unshared vouchers before shared ones, keeping list order within each group, then
         * takes the first selectionNumber. Example: [A shared, B, C shared, D] with 3 gives [B, D,
         * A]. A count above the list size returns the whole list, and 0 returns an empty list.
         */
        private fun buildSelectionList(
            multipleRewardsItem: MultipleRewardsItem,
            selectionNumber: Int
        ): List<VoucherItem> =
            multipleRewardsItem.rewardVoucherItems
                .groupBy { it.shared }
                .let { it[false].orEmpty() + it[true].orEmpty() }
                .take(selectionNumber)

        fun bindMultipleRewards(multipleRewardsItem: MultipleRewardsItem) {
            this.multipleRewardsItem = multipleRewardsItem
            // Drops the old item's subscriptions before the stepper they observe is replaced.
            clearSubscriptions()

            // The stepper's maximum is the group size. Example: 4 vouchers with 1 opted in and 2
            // unseen give a preselected count of 1, a stepper at 1 within 0..4, and a remaining
            // counter that starts at 2.
            val extraQuantityAvailableTotal = multipleRewardsItem.rewardVoucherItems.size
            var preSelectedTotalVouchers = 0
            var unseenQuantity = 0
            multipleRewardsItem.rewardVoucherItems.forEach { item ->
                if (item.isOptedIn) {
                    preSelectedTotalVouchers++
                }
                if (!item.hasBeenSeen) {
                    unseenQuantity++
                }
            }

            // Only a non-zero preselection is reported, here during binding, because the stream
            // skips its first state.
            if (preSelectedTotalVouchers > 0) {
                itemListener?.onVouchersSelected(
                    buildSelectionList(
                        multipleRewardsItem,
                        preSelectedTotalVouchers
                    )
                )
            }

            boundedQuantityChanges = QuantityStepper.Factory().create(
                quantity = preSelectedTotalVouchers,
                min = 0,
                max = extraQuantityAvailableTotal
            )

            // Subscribes at once so the new stepper is observed even when the view is already
            // attached and gets no attach callback.
            subscribe()

            // The group is displayed using its first voucher, so the list must be non-empty;
            // first() throws NoSuchElementException otherwise.
            val rewardsVoucherItem = multipleRewardsItem.rewardVoucherItems.first()

            binding.name.text = rewardsVoucherItem.name

            binding.description.text = rewardsVoucherItem.description
            binding.description.visibility =
                if (rewardsVoucherItem.description != null && !rewardsVoucherItem.isExpired) View.VISIBLE else View.GONE

            binding.activeTime.text = rewardsVoucherItem.activeTimeText
            binding.activeTime.visibility =
                if (rewardsVoucherItem.activeTimeText != null && !rewardsVoucherItem.isExpired) View.VISIBLE else View.GONE

            binding.channel.visibility =
                if (rewardsVoucherItem.activeChannels?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.channel.text = rewardsVoucherItem.activeChannels

            updateRemainingLabel(
                unseenQuantity,
                extraQuantityAvailableTotal,
                rewardsVoucherItem
            )

            // The label container and the beans label are always shown for grouped rewards.
            binding.label.labelBeansReward.root.visibility = View.VISIBLE
            binding.label.root.visibility = View.VISIBLE

            // The mapper produces one expiry title for the whole group, and a null title hides the
            // expiry line.
            rewardVouchersToExpiryMapper.map(multipleRewardsItem.rewardVoucherItems)

                .also { title ->
                    binding.expiry.text = title
                    binding.expiry.visibility =
                        if (title == null) View.GONE else View.VISIBLE
                }
        }

        /**
         * Shows the seen count. For groups with unseen vouchers it then plays the icon animation
         * and switches the count to the full total when the animation ends.
         */
        private fun updateRemainingLabel(
            unseenQuantity: Int,
            extraQuantityAvailable: Int,
            rewardsVoucherItem: VoucherItem
        ) {
            (binding.numberOfVouchersLeft.currentView as? TextView).let {
                // If the counter already shows the full total, the row is already in its final
                // state, so the method returns before resetting the text or replaying the
                // animation. Example: with 4 vouchers the first bind shows 2 and moves to 4; a
                // later rebind finds 4 and stops here.
                if (it?.text.toString() == extraQuantityAvailable.toString()) return@updateRemainingLabel
            }

            binding.numberOfVouchersLeft.apply {
                // Starts at the number already seen, which is the total minus the unseen count.
                setCurrentText((extraQuantityAvailable - unseenQuantity).toString())
            }
                .apply {
                    // The counter and its trailing text appear only for groups of two or more
                    // vouchers.
                    val visibility = if (extraQuantityAvailable > 1) View.VISIBLE else View.GONE
                    setVisibility(visibility)
                    binding.numberOfVouchersLeftRemainingText.visibility = visibility
                }

            when {
                unseenQuantity > 0 -> {
                    // Enables CHANGING transitions on the stepper container so layout changes
                    // during the icon swap are animated.
                    binding.stepperContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    binding.offersImage.visibility = View.GONE
                    val animatedImageView = binding.offersAnimatedImage
                    animatedImageView.visibility = View.VISIBLE
                    // Removing all listeners when the animation ends stops callbacks added by
                    // earlier binds from firing on later plays.
                    animatedImageView.addAnimatorListener(object : AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.numberOfVouchersLeft.setText(extraQuantityAvailable.toString())
                            animatedImageView.removeAllAnimatorListeners()
                        }
                    })
                    animatedImageView.playAnimation()
                }
                else -> {
                    // With nothing unseen, the static icon replaces the animated one.
                    binding.offersAnimatedImage.visibility = View.GONE
                    binding.offersImage.visibility = View.VISIBLE
                    offerIconRenderer.render(binding.offersImage, rewardsVoucherItem.iconFileName)
                }
            }
        }
    }


    /**
     * Adds default-voucher labels and the uses-remaining line on top of the base binding.
     */
    inner class DefaultVoucherViewHolder(binding: ItemVoucherBinding) :
        VoucherViewHolder(binding) {
        override fun bindVoucher(voucherItem: VoucherItem) {
            super.bindVoucher(voucherItem)

            val subTextColor = if (voucherItem.isUnavailable) accentColor else primaryTextColor
            val labelContainer = binding.label.root

            // Big-deal is checked first, so an icon name that matches both patterns gets only the
            // big-deal label. Either highlighted kind hides both new labels.
            when {
                isBigDealVoucher(voucherItem) -> {
                    binding.label.labelCostaBigDeals.root.visibility = View.VISIBLE
                    binding.label.labelNew.root.visibility = View.GONE
                    binding.label.labelNewDisabled.root.visibility = View.GONE
                    binding.label.labelCostaCupidRewards.root.visibility = View.GONE
                }

                isCupidRewardVoucher(voucherItem) -> {
                    binding.label.labelCostaCupidRewards.root.visibility = View.VISIBLE
                    binding.label.labelNew.root.visibility = View.GONE
                    binding.label.labelNewDisabled.root.visibility = View.GONE
                    binding.label.labelCostaBigDeals.root.visibility = View.GONE
                }

                else -> {
                    binding.label.labelCostaBigDeals.root.visibility = View.GONE
                    binding.label.labelCostaCupidRewards.root.visibility = View.GONE
                }
            }

            // Reset first because only the gifting-only branch below sets it.
            binding.label.labelGiftingOnly.root.visibility = View.GONE
            val shouldShowLabelContainer =
                when {
                    // The first matching rule decides the labels: a non-shareable voucher shows
                    // the non-giftable label until it expires, a gifting-only status shows the
                    // gifting label, and otherwise the new labels apply. Each branch returns
                    // whether the label container is visible.
                    isNotShareable(voucherItem.shareable) -> {
                        val shouldShow = !voucherItem.isExpired
                        binding.label.labelNonGiftable.root.visibility =
                            if (shouldShow && !voucherItem.isUnavailable) View.VISIBLE else View.GONE
                        binding.label.labelNonGiftableDisabled.root.visibility =
                            if (shouldShow && voucherItem.isUnavailable) View.VISIBLE else View.GONE
                        binding.label.labelNew.root.visibility =
                            View.GONE
                        binding.label.labelNewDisabled.root.visibility =
                            View.GONE
                        shouldShow
                    }
                    // Compared by enum name, so the status only needs a constant named
                    // GIFTING_ONLY. This branch always shows the container, even when the voucher
                    // is unavailable and its label is hidden.
                    voucherItem.status.name ==
                        GiftingType.GIFTING_ONLY.name -> {
                        binding.label.labelGiftingOnly.root.visibility =
                            if (!voucherItem.isUnavailable) View.VISIBLE else View.GONE
                        true
                    }

                    else -> {
                        val shouldShowCommon =
                            voucherItem.isNew && !voucherItem.isExpired
                        // Highlighted vouchers keep the new labels that the first when block hid.
                        if (!isBigDealVoucher(voucherItem) && !isCupidRewardVoucher(voucherItem)) {
                            binding.label.labelNew.root.visibility =
                                if (shouldShowCommon && !voucherItem.isUnavailable) View.VISIBLE else View.GONE

                            binding.label.labelNewDisabled.root.visibility =
                                if (shouldShowCommon && voucherItem.isUnavailable) View.VISIBLE else View.GONE
                        }
                        binding.label.labelNonGiftable.root.visibility =
                            View.GONE
                        binding.label.labelNonGiftableDisabled.root.visibility =
                            View.GONE

                        // Example: a shareable, new voucher that has expired returns false, which
                        // hides the container.
                        shouldShowCommon
                    }
                }

            labelContainer.visibility =
                if (shouldShowLabelContainer) View.VISIBLE else View.GONE

            binding.usesRemaining.visibility =
                if (!voucherItem.isExpired) View.VISIBLE else View.GONE

            binding.usesRemaining.text = voucherItem.usesRemainingText
            binding.usesRemaining.setTextColor(subTextColor)
        }

    }

    /**
     * Highlight kinds are recognised by substrings of the icon file name; a null name never
     * matches.
     */
    private fun isBigDealVoucher(voucherItem: VoucherItem) =
        voucherItem.iconFileName.orEmpty().contains("big_deals")

    private fun isCupidRewardVoucher(voucherItem: VoucherItem) =
        voucherItem.iconFileName.orEmpty().contains("cupid_rewards")

    private fun isHighlightedVoucher(voucherItem: VoucherItem) =
        isBigDealVoucher(voucherItem) || isCupidRewardVoucher(voucherItem)

    /**
     * Public, and used as the first branch of the default voucher label rules.
     */
    fun isNotShareable(isVoucherShareable: Boolean) = !isVoucherShareable

    /**
     * Not an inner class, since it uses no adapter state.
     */
    class HeaderViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(yourOffersHeader: YourOffersHeader) {
            binding.title.text = yourOffersHeader.text
        }

    }

    // Both voucher-based rows inflate ItemVoucherBinding, so they get their own fixed view types.
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is VoucherItem -> -21
            is YourOffersHeader -> ViewTypes.HEADER
            is SingleRewardItem -> -42
            is MultipleRewardsItem -> ViewTypes.MULTIPLE_REWARDS
            is PromotionItem -> ViewTypes.PROMOTION
            is AddARewardCodeItem -> ViewTypes.ADD_REWARD_CODE
            is CexVoucherItem -> ViewTypes.CEX_REWARDS
        }

    /**
     * Subscribes after the framework's attach handling, so code-entry and grouped-reward rows
     * react to subjects and clicks only while on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? WindowAttachable)?.subscribe()
    }

    /**
     * Clears before calling super so a detached holder stops receiving subject events and sending
     * selection callbacks.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? WindowAttachable)?.clearSubscriptions()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindItem(holder, getItem(position))

    /**
     * Payloads only decide which overload runs. With payloads the item is rebound in full; without
     * them super forwards to the two-argument overload, which also rebinds in full.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = if (payloads.isNotEmpty()) {
        bindItem(holder, getItem(position))
    } else {
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The negative view types match the ones getItemViewType returns for the two voucher rows; any
     * type not listed throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                -42 -> ItemVoucherBinding.inflate(inflater, parent, false)
                    .run(::SingleRewardViewHolder)

                -21 -> ItemVoucherBinding.inflate(inflater, parent, false)
                    .run(::DefaultVoucherViewHolder)

                ViewTypes.MULTIPLE_REWARDS ->
                    ItemMultipleRewardsBinding.inflate(inflater, parent, false)
                        .run(::MultipleRewardsViewHolder)

                ViewTypes.PROMOTION -> ItemPromotionBinding.inflate(inflater, parent, false)
                    .run(::PromotionViewHolder)

                ViewTypes.HEADER -> ItemHeaderBinding.inflate(inflater, parent, false)
                    .run(::HeaderViewHolder)

                ViewTypes.ADD_REWARD_CODE -> ItemAddRewardCodeBinding.inflate(inflater, parent, false)
                    .run(::AddRewardCodeViewHolder)

                ViewTypes.CEX_REWARDS -> ItemCexRewardsBinding.inflate(inflater, parent, false)
                    .run(::CexRewardsViewHolder)

                else -> throw IllegalArgumentException("Unknown itemViewType $viewType")
            }
        }

    /**
     * Entry row for a reward code. Its submit button state and field clearing come from the
     * adapter's subjects while the row is attached.
     */
    private inner class AddRewardCodeViewHolder(
        private val binding: ItemAddRewardCodeBinding
    ) : RecyclerView.ViewHolder(binding.root), WindowAttachable {

        private val disposables = CompositeDisposable()

        override fun clearSubscriptions() = disposables.clear()

        /**
         * Called only from onViewAttachedToWindow, and it adds new subscriptions without clearing
         * existing ones first.
         */
        override fun subscribe() {

            val disposable =
                progressStateSubject.subscribe {
                    binding.submitButton.setState(it)
                }

            val disposableClearCode =
                clearCodeSubject.subscribe {
                    binding.rewardCodeInput.text.clear()
                }

            disposables.addAll(disposable, disposableClearCode)
        }

        /**
         * Enables submit once the trimmed text has at least six characters. Example: "  ab12c "
         * trims to 5 and stays disabled, while "ab12cd" enables it.
         */
        private val rewardCodeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.submitButton.isEnabled = s.trim().length >= 6
            }
            override fun afterTextChanged(s: Editable?) = Unit
        }

        fun bindAddRewardCode(addARewardCodeItem: AddARewardCodeItem) {
            // Sends the untrimmed field text, so the listener receives any surrounding spaces as
            // typed.
            binding.submitButton.setOnClickListener {
                codeEntryListener?.onCodeEntered(binding.rewardCodeInput.text.toString())
            }
            // The watcher is detached while the bound code is written so that programmatic text
            // does not trigger it, then attached again for user edits.
            binding.rewardCodeInput.removeTextChangedListener(rewardCodeWatcher)
            binding.rewardCodeInput.setText(addARewardCodeItem.rewardCode)
            binding.rewardCodeInput.addTextChangedListener(rewardCodeWatcher)
        }
    }

    /**
     * CEX vouchers base their colors, checkbox and taps on isExpired rather than on availability.
     */
    inner class CexRewardsViewHolder(private val binding: ItemCexRewardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindCexVoucher(cexVoucherItem: CexVoucherItem) {

            val textColor = if (cexVoucherItem.isExpired) accentColor else disabledTextColor
            val remaining = cexVoucherItem.total

            binding.name.text = cexVoucherItem.name
            binding.name.setTextColor(textColor)

            binding.remainingText.text = stringProvider.getString(StringIds.VOUCHERS_LEFT, "$remaining")

            // Expiry text is written only when a date exists. An expired voucher shows an
            // expires-on date; otherwise a plural string chosen by expirationNum, which is also
            // its first format argument, is lowercased with Locale.ROOT so the result does not
            // vary with device locale.
            cexVoucherItem.expirationDate?.let {
                binding.expiryText.text = if (cexVoucherItem.isExpired) {
                    stringProvider.getString(StringIds.EXPIRES_ON_DATE, it.format())
                } else {
                    stringProvider.getPluralString(
                        PatternIds.EXPIRES_WITH_COUNT,
                        cexVoucherItem.expirationNum,
                        cexVoucherItem.expirationNum,
                        it.format()
                    ).lowercase(Locale.ROOT)
                }
            }

            offerIconRenderer.render(binding.offersImage, cexVoucherItem.iconFileName)

            binding.offersImage.setColorFilter(textColor)

            binding.checkBox.isChecked = cexVoucherItem.isOptedIn
            binding.checkBox.visibility = if (cexVoucherItem.isExpired) View.GONE else View.VISIBLE

            // The listener is always set and the expired check runs at tap time; the request is
            // the opposite of the checkbox's current state.
            binding.root.setOnClickListener {
                if (!cexVoucherItem.isExpired) {
                    itemListener?.onCexVoucherChecked(
                        cexVoucherItem,
                        !binding.checkBox.isChecked
                    )
                }
            }
        }
    }
}
