/*
 * Shows the user's card as a QR code and grouped card number next to their opted-in offers, and
 * lets them add a free drink or birthday reward or save the card to a wallet app. QRCodeViewModel
 * drives the screen through two streams: a ViewState flow and one-shot button actions on
 * buttonStateLiveData. observeViewState routes each value to a private method that shows or hides
 * views through the shared binding. Clicks go back to the view model or to the injected navigation
 * callback. onCreate must inflate the binding before observing, onStart initialises the view
 * model, and onResume refreshes offers.
 */
package uk.co.renmerex.qrcodemodule

import analytics.UxAnalytics
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import base.BaseActivity.ThemeMode
import app.browser.CustomTabsLauncher
import app.view.throttleClicks
import databinding.ActivityQrCodeBinding
import app.network.session.GlobalError
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandlerFactory
import app.events2.EventObserver
import formatting.addColorClickableLabel
import formatting.toBitmap
import formatting.StringUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import activeoffers.ActiveOffer
import offers.ActiveOffersAdapter
import offers.Callback
import offers.OffersViewModelFactory
import offers.QRCodeViewModel
import offers.QRCodeViewModel.Default
import offers.QRCodeViewModel.RewardButtonState.*
import offers.QRCodeViewModel.ViewState.*
import offers.R
import permissions.PermissionRequester
import uk.co.renmerex.uimodule.widget.ProgressButton
import app.tasks.StringLookupTask

class QRCodeActivity : BaseActivity() {

	companion object {
		/**
		 * The intent carries no extras, so onCreate reads navigatedViaDashboardShopButton as false
		 * for screens opened through it.
		 */
		fun createIntent(context: Context): Intent = Intent(context, QRCodeActivity::class.java)
	}

	@Inject lateinit var viewModelFactory: OffersViewModelFactory.OffersViewModelFactoryCreator
	@Inject lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
	@Inject lateinit var walletService: PermissionRequester
	@Inject lateinit var adapter: ActiveOffersAdapter
	@Inject lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
	@Inject lateinit var uxAnalytics: UxAnalytics
	@Inject lateinit var qrCodeNavigation: Callback
	@Inject lateinit var getRewardsTermsAndConditionsUseCase: StringLookupTask

	/**
	 * The factory runs lazily on first access, which is the setScanAtTillVoucherEnabled call in
	 * onCreate after injection. A zero offers_qr_size makes readQrCodeSize throw at that point.
	 */
	private val viewModel: QRCodeViewModel by viewModels { viewModelFactory.create(readQrCodeSize()) }

	/**
	 * Assigned in onCreate before any observer starts; every view handler below writes through it.
	 */
	private lateinit var binding: ActivityQrCodeBinding

	override val themeMode: ThemeMode
		get() = ThemeMode.LIGHT

	/**
	 * Only request code 2000 is handled; other codes stop after the super call. RESULT_OK opens
	 * the configured URI, a cancel does nothing, and any other result shows a short error toast.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Result of the add-to-wallet flow
		if (requestCode == 2000) {

			when (resultCode) {
				Activity.RESULT_OK -> {
					// Open the wallet app once the card has been added
					val uri = Uri.parse(getString(R.string.gsl_google_pay_app_uri))
					// If no installed app handles the URI, startActivity throws, the trace is
					// printed and trackWalletClosed is skipped.
					try {
						startActivity(Intent(Intent.ACTION_VIEW, uri))
						viewModel.trackWalletClosed()
					} catch (e: ActivityNotFoundException) {
						e.printStackTrace()
					}
				}

				Activity.RESULT_CANCELED -> {
					// Nothing to show when the user cancels
				}
				else -> Toast.makeText(this, R.string.offers_error_text, Toast.LENGTH_SHORT).show()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		globalErrorHandlerFactory.register(supportFragmentManager)
		binding = ActivityQrCodeBinding.inflate(layoutInflater)
		val view = binding.root

		setContentView(view)

		binding.addToWalletLayout.addToWalletLabel.setText(R.string.offers_gpay_add_to_wallet_label)

		// The callback's boolean sets the save-to-wallet image's visibility; later ShowGPay states
		// write to the same view and can override it.
		walletService.requestPermission(this) { binding.saveToAndroidPayImageView.visibility = if (it) View.VISIBLE else View.GONE }

		with(uxAnalytics) {
			track(binding.cardNumberTextView, binding.qrCodeImageView)
		}

		with(binding) {
			saveToAndroidPayImageView.setOnClickListener { viewModel.showWallet() }
			bannerErrorInclude.bannerRetryButton.setOnClickListener { viewModel.refreshOffers() }
			bottomErrorRetryButton.setOnClickListener { viewModel.refreshOffers() }
			// The add and change buttons share one navigation listener; showAddOfferButton and
			// showChangeOfferButton keep only one of them visible.
			val buttonClickListener = View.OnClickListener { qrCodeNavigation.invoke() }
			addOfferButton.setOnClickListener(buttonClickListener)
			changeOfferButton.setOnClickListener(buttonClickListener)
		}

		// getBooleanExtra falls back to false when the extra is absent.
		viewModel.setScanAtTillVoucherEnabled(intent.getBooleanExtra("navigatedViaDashboardShopButton", false))

		// The adapter must be attached before observing starts, so that a ShowOffers state submits
		// into a list that is already wired.
		setupOffersList()
		observeViewState()
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so offers are reloaded after returning from the wallet app or the
		// offer navigation.
		viewModel.refreshOffers()
		viewModel.getNonOptedInFreeDrinkOrBirthdayOffers()
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, including restarts from the stopped state, and it runs before the
		// onResume refresh.
		viewModel.initialise()
	}

	private fun observeViewState() {
		lifecycleScope.launch {
			// CREATED keeps the collector running while the activity is stopped, so states still
			// reach the views until destruction.
			repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.viewState
					.collect { state ->
						when (state) {
							Default -> Unit
							is Initialising -> setLoadingText()
							is Disabled -> hideOffersViews()
							is ShowGPay -> setSaveToAndroidPayVisible(state.show)
							is ShowCardNumber -> setCardNumber(state.cardNumber, state.show)
							is ShowOffers -> showOffers(state.optedInOffers)
							is ShowNoOptedInOffers -> setNoOffersState(state.shouldShowNoOffers)
							is ShowBannerError -> setBannerErrorVisible(state.show)
							is ShowBottomError -> setBottomErrorVisible(state.show)
							is ShowQrCode -> setQrCodeBitmap(state.qrCode)
							is ShowRefreshing -> setCheckingOffersVisible(state.show)
							is ShowLoading -> setOffersLoading(state.show)
							is VouchersAvailable -> showChangeOfferButton()
							is NoVouchers -> showAddOfferButton()
						}
					}
			}
		}

		// LiveData observed with the activity as owner only delivers while the activity is at
		// least started.
		viewModel.buttonStateLiveData.observe(this,
			EventObserver { viewAction ->
				when (viewAction) {
					Default -> Unit
					OpenWallet -> addToWallet()
					is SetAddRewardButtonState -> setAddOfferButtonState(viewAction.buttonState)
					is ShowAddRewardBottomBanner -> showRewardBanner(viewAction.freeDrinkText, viewAction.birthdayCakeText)
					is Idle -> showGlobalError()
					RewardBannerVisible -> showInfoDialog()
					RewardBannerHidden -> hideRewardBanner()
					NoReward -> showOfferAdded()
					Loading -> launchTermsAndConditions()
				}
			}
		)
	}

	/**
	 * Targets the add button inside the reward banner, not the top-level addOfferButton that
	 * showAddOfferButton toggles.
	 */
	private fun setAddOfferButtonState(buttonState: ProgressButton.ButtonState) {
		binding.layoutAddReward.addOfferButton.setState(buttonState)
	}

	private fun addToWallet() {
		walletService.launchPermissionFlow(this)
	}

	private fun hideRewardBanner() {
		binding.layoutAddReward.root.visibility = View.GONE
	}

	private fun showOfferAdded() {
		binding.offerAddedTextView.visibility = View.VISIBLE
		binding.offersButtonLayout.visibility = View.VISIBLE
	}

	private fun launchTermsAndConditions() {
		// The lookup task's result is opened as a URL in a custom tab.
		CustomTabsLauncher.openUrl(this, getRewardsTermsAndConditionsUseCase.execute())
	}

	private fun showInfoDialog() {
		AlertDialog.Builder(this)
			.setTitle(R.string.offers_info_title)
			.setMessage(R.string.offers_info_message)
			.setCancelable(true)
			.setPositiveButton(R.string.offers_ok_text) { dialog, _ ->
				dialog.dismiss()
			}
			.show()
	}

	/**
	 * true hides the content and buttons and starts the loading animation; false restores them and
	 * cancels the animation so it does not keep running while hidden.
	 */
	fun setOffersLoading(visible: Boolean) {
		binding.offersContentLayout.visibility = if (visible) View.GONE else View.VISIBLE
		binding.offersButtonLayout.visibility = if (visible) View.GONE else View.VISIBLE
		binding.loading.root.visibility = if (visible) View.VISIBLE else View.GONE
		when(visible){
			true -> binding.loading.loadingAnimation.playAnimation()
			else -> binding.loading.loadingAnimation.cancelAnimation()
		}
	}

	/**
	 * Either text can be null. When both are non-null, the birthday block runs second, so its text
	 * and background stay visible. When both are null, the banner shows with whatever its texts
	 * held before.
	 */
	private fun showRewardBanner(freeDrinkText: Int?, birthdayCakeText: Int?) {

		binding.layoutAddReward.root.visibility = View.VISIBLE
		binding.noOffersInclude.root.visibility = View.GONE
		binding.offersButtonLayout.visibility = View.GONE

		setTermsText()

		// For example, freeDrinkText set and birthdayCakeText null shows only the free drink text
		// and background, and a throttled tap calls addFreeDrinkReward.
		if (freeDrinkText != null) {
			binding.layoutAddReward.tvFreeDrink.visibility = View.VISIBLE
			binding.layoutAddReward.tvBirthdayCake.visibility = View.GONE
			binding.layoutAddReward.tvFreeDrink.text = getString(freeDrinkText)
			binding.layoutAddReward.ivFreeDrinkBannerBackground.visibility = View.VISIBLE
			binding.layoutAddReward.ivBirthdayCakeBannerBackground.visibility = View.GONE
			binding.layoutAddReward.addOfferButton
				.throttleClicks()
				.subscribe { viewModel.addFreeDrinkReward() }
		}

		if (birthdayCakeText != null) {
			binding.layoutAddReward.tvBirthdayCake.visibility = View.VISIBLE
			binding.layoutAddReward.tvFreeDrink.visibility = View.GONE
			binding.layoutAddReward.tvBirthdayCake.text = getString(birthdayCakeText)
			binding.layoutAddReward.ivBirthdayCakeBannerBackground.visibility = View.VISIBLE
			binding.layoutAddReward.ivFreeDrinkBannerBackground.visibility = View.GONE
			binding.layoutAddReward.addOfferButton
				.throttleClicks()
				.subscribe { viewModel.addBirthdayReward() }
		}
	}

	/**
	 * The formatted resource embeds tAndCs, and that substring is then made a coloured clickable
	 * span. LinkMovementMethod is needed for taps on the span to register.
	 */
	private fun setTermsText() {
		val tAndCs = getString(R.string.scan_rewards_terms_and_conditions_details)
		val rewardTermsAndConditions = getString(R.string.offers_reward_terms_conditions, tAndCs)

		binding.layoutAddReward.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
		val spannable = SpannableString(rewardTermsAndConditions)
		binding.layoutAddReward.tvTermsAndConditions.text = spannable.addColorClickableLabel(this, tAndCs, R.color.offers_brand_primary) {
			viewModel.setButtonLoadingState()
		}
	}

	private fun setBannerErrorVisible(visible: Boolean) {
		binding.bannerErrorView.visibility = if (visible) View.VISIBLE else View.GONE
	}

	/**
	 * While the bottom error shows, it takes the place of the offers content and buttons.
	 */
	private fun setBottomErrorVisible(visible: Boolean) {
		binding.bottomErrorGroup.visibility = if (visible) View.VISIBLE else View.GONE
		// Swap the offers content for the error
		binding.offersContentLayout.visibility = if (visible) View.GONE else View.VISIBLE
		binding.offersButtonLayout.visibility = if (visible) View.GONE else View.VISIBLE
	}

	private fun setCardNumber(cardNumber: String, visible: Boolean) {
		// The text is set even when visible is false, so the grouped number is ready when the
		// group is shown later.
		binding.cardNumberTextView.text = StringUtils.groupDigits(cardNumber)
		binding.cardNumberGroup.visibility = if (visible) View.VISIBLE else View.GONE
	}

	private fun setSaveToAndroidPayVisible(visible: Boolean) {
		binding.saveToAndroidPayImageView.visibility = if (visible) View.VISIBLE else View.GONE
	}

	fun showGlobalError() = globalErrorDisplayHelper.show(
		this,
	GlobalError(
			R.string.offers_error_title,
			R.string.offers_error_text,
			R.string.offers_ok_text
		)
	)


	private fun setupOffersList() {
		val listLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		binding.activeOffersList.layoutManager = listLayoutManager
		binding.activeOffersList.adapter = adapter
	}

	/**
	 * Uses the same pixel size the view model factory received, so the IntArray is turned into a
	 * bitmap of matching dimensions.
	 */
	private fun setQrCodeBitmap(qrCode: IntArray) {
		binding.qrCodeImageView.setImageBitmap(qrCode.toBitmap(readQrCodeSize()))
	}

	private fun setLoadingText() {
		binding.loading.loadingText.setText(R.string.offers_loading_card_details_text)
	}

	/**
	 * A non-empty result replaces the no-offers view with the list, buttons and divider.
	 */
	private fun showOffers(activeOffers: List<ActiveOffer>) {
		adapter.submitList(activeOffers)
		binding.noOffersView.visibility = View.GONE
		binding.activeOffersList.visibility = View.VISIBLE
		binding.buttonContainer.visibility = View.VISIBLE
		binding.divider.visibility = View.VISIBLE
	}

	/**
	 * true means there are no offers at all: the buttons are hidden and the empty text and image
	 * are shown. false means offers exist but none are opted in: the buttons stay and the
	 * not-opted-in text shows instead. The divider shows in both cases.
	 */
	private fun setNoOffersState(noOffers: Boolean) {
		binding.buttonContainer.visibility = if (noOffers.not()) View.VISIBLE else View.GONE
		binding.divider.visibility = View.VISIBLE
		binding.noOffersView.visibility = View.VISIBLE
		binding.activeOffersList.visibility = View.GONE

		binding.noOffersInclude.noOptedInOffersText.visibility = if (noOffers) View.GONE else View.VISIBLE
		binding.noOffersInclude.noOffersText.visibility = if (noOffers) View.VISIBLE else View.GONE
		binding.noOffersInclude.noOffersImage.visibility = if (noOffers) View.VISIBLE else View.GONE
	}

	/**
	 * The buttons are hidden while the checking banner is visible.
	 */
	private fun setCheckingOffersVisible(visible: Boolean) {
		binding.checkingLatestOffersView.visibility = if (visible) View.VISIBLE else View.GONE
		binding.offersButtonLayout.visibility = if (visible) View.GONE else View.VISIBLE
	}

	private fun showAddOfferButton() {
		binding.addOfferButton.visibility = View.VISIBLE
		binding.changeOfferButton.visibility = View.GONE
	}

	private fun showChangeOfferButton() {
		binding.changeOfferButton.visibility = View.VISIBLE
		binding.addOfferButton.visibility = View.GONE
	}

	/**
	 * getDimensionPixelSize only returns 0 for a zero dimension. The check then throws
	 * IllegalStateException, both at view model creation and on each QR render.
	 */
	private fun readQrCodeSize(): Int {
		val size = resources.getDimensionPixelSize(R.dimen.offers_qr_size)
		check(size > 0) { "QR Code size must be greater than 0 or assigned" }
		return size
	}

	/**
	 * Used for the Disabled state. It hides every offers-related section and leaves the QR code
	 * and card number views untouched.
	 */
	private fun hideOffersViews() {
		with(binding) {
			offerAddedTextView.visibility = View.GONE
			offersContentLayout.visibility = View.GONE
			offersButtonLayout.visibility = View.GONE
			loading.root.visibility = View.GONE
			checkingLatestOffersView.visibility = View.GONE
			bannerErrorView.visibility = View.GONE
			bottomErrorGroup.visibility = View.GONE
		}
	}

}
