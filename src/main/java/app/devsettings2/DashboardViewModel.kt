/*
 * Backs a developer settings screen. Five LiveData fields hold the market, the Contentful
 * environment, the dashboard variant, the variant choices and the beans onboarding flag, each
 * seeded from storage or the constructor. The options mediator watches all five and rebuilds the
 * whole SettingsItem list whenever one changes, and most handlers first write the new value back
 * to storage. User input arrives through onOptionChanged and onSwitchToggled, matched by the title
 * strings that buildOptions uses. Variant choices load from the repository at construction and
 * replace the one-element default when they arrive.
 */
package app.devsettings2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.factory.RequestContentfulSyncUseCase
import app.events2.Event
import logging.Logger
import app.schedulers.SchedulerProvider
import app.settings3.AuthPreferences
import app.settings3.BooleanSetting
import io.reactivex.disposables.CompositeDisposable

class DashboardViewModel(
    private val dashboardId: String,
    private val requestContentfulVaultSyncUseCase: RequestContentfulSyncUseCase,
    private val developerSettingsStorage: AuthPreferences,
    private val beansOnboardingStorage: BooleanSetting,
    getDashboardVariantsUseCase: DashboardRepository,
    schedulersProvider: SchedulerProvider
) : ViewModel() {
    private val beansOnboardingSeen = MutableLiveData<Boolean>(beansOnboardingStorage.value)
    private val market = MutableLiveData<String>(developerSettingsStorage.getMarket())
    private val contentfulEnvironment = MutableLiveData<String>(developerSettingsStorage.getContentfulEnvironment())
    /**
     * Starts as just the injected id, so the variant dropdown has one choice before the repository
     * answers.
     */
    private val dashboardVariants = MutableLiveData<List<String>>(listOf(dashboardId))
    private val dashboardVariant = MutableLiveData<String>(developerSettingsStorage.getDashboardVariant())
    val options = MediatorLiveData<List<SettingsItem>>()
    private val disposables = CompositeDisposable()
    val toasts = MutableLiveData<Event<String>>()

    /**
     * Once options has an active observer, each source delivers its current value. Every handler
     * then runs once and rebuilds the list, and the storage writes repeat the values just read.
     */
    init {
        options.addSource(market) { onMarketChanged(options, it) }
        options.addSource(contentfulEnvironment) { onEnvironmentChanged(options, it) }
        options.addSource(dashboardVariant) { onVariantChanged(options, it) }
        options.addSource(dashboardVariants) { onVariantsChanged(options, it) }
        options.addSource(beansOnboardingSeen) { onBeansOnboardingChanged(options, it) }

        // The repository call runs on the single scheduler and its result lands on the main
        // thread, where postVariants may set the LiveData value directly; onCleared disposes this
        // subscription.
        disposables.add(
            getDashboardVariantsUseCase.loadDashboardIds()
                .subscribeOn(schedulersProvider.single)
                .observeOn(schedulersProvider.mainThread)
                .subscribe(this::postVariants, this::logVariantsError)
        )
    }

    /**
     * Market changes are written to storage here rather than in onMarketChanged, which only
     * rebuilds the list.
     */
    private fun applyMarket(market: String) {
        developerSettingsStorage.setMarket(market)
        this.market.value = market

        // Only the two known markets map to a space id. Any other market returns here and leaves
        // the stored space id as it was.
        val spaceId = when (market) {
            "india" -> "INDIA_SPACE_ID"
            "poland" -> "POLAND_SPACE_ID"
            else -> return
        }
        developerSettingsStorage.setContentfulSpace(spaceId)
    }

    private fun onMarketChanged(
        options: MediatorLiveData<List<SettingsItem>>,
        market: String?
    ) {
        options.value = buildOptions()
    }

    private fun onEnvironmentChanged(
        options: MediatorLiveData<List<SettingsItem>>,
        contentfulEnvironment: String
    ) {
        developerSettingsStorage.setContentfulEnvironment(contentfulEnvironment)
        options.value = buildOptions()
    }

    private fun onVariantChanged(
        options: MediatorLiveData<List<SettingsItem>>,
        dashboardVariant: String
    ) {
        developerSettingsStorage.setDashboardVariant(dashboardVariant)
        options.value = buildOptions()
    }

    private fun onVariantsChanged(
        options: MediatorLiveData<List<SettingsItem>>,
        dashboardVariants: List<String>?
    ) {
        // this.options and the options parameter are the same mediator, so either assignment
        // updates the list.
        this.options.value = buildOptions()
    }

    private fun onBeansOnboardingChanged(
        options: MediatorLiveData<List<SettingsItem>>,
        beansOnboardingSeen: Boolean
    ) {
        beansOnboardingStorage.value = beansOnboardingSeen
        options.value = buildOptions()
    }

    private fun postVariants(dashboardIds: List<String>) {
        dashboardVariants.value = dashboardIds
    }

    private fun logVariantsError(throwable: Throwable) =
        Logger.error(throwable, "Failure when retrieving the dashboard variants")

    /**
     * Used as the dropdown callback for the market and environment entries, so picking either asks
     * for a vault sync.
     */
    private fun onSyncClicked() {
        runContentfulSync()
    }

    private fun runContentfulSync() {
        // The toast value is set from the sync's completion callback, not when the request is
        // made.
        requestContentfulVaultSyncUseCase.sync(true) {
            toasts.value = Event("sync complete")
        }
    }

    /**
     * Builds a fresh list from the current LiveData values on every call. Null values show as
     * empty text, and a null variant list shows as no choices. Titles here must match the strings
     * that onOptionChanged checks.
     */
    private fun buildOptions(): List<SettingsItem> {
        val options = mutableListOf<SettingsItem>()
        with(options) {
            add(
                SettingsItem.DropDownList(
                    title = "Market",
                    optionList = listOf("india", "poland"),
                    selectedText = market.value.orEmpty(),
                    onDropDownSelected = ::onSyncClicked,
                    lifecycleOwner = this@DashboardViewModel
                )
            )
            add(SettingsItem.SettingsHeader(title = "Contentful Configuration"))
            add(
                SettingsItem.DropDownList(
                    title = "Contentful Environment",
                    optionList = listOf("master", "staging", "uat"),
                    selectedText = contentfulEnvironment.value.orEmpty(),
                    onDropDownSelected = ::onSyncClicked,
                    lifecycleOwner = this@DashboardViewModel
                )
            )
            // Selecting a variant triggers EmptyAction, so unlike the two entries above it starts
            // no sync.
            add(
                SettingsItem.DropDownList(
                    title = "Dashboard Variant",
                    optionList = dashboardVariants.value.orEmpty(),
                    selectedText = dashboardVariant.value.orEmpty(),
                    onDropDownSelected = EmptyAction,
                    lifecycleOwner = this@DashboardViewModel
                )
            )
            addAll(buildBeansOptions())
        }

        return options
    }

    /**
     * Builds the single feature flag entry. An unset onboarding flag shows as off, and the switch
     * title must match the one that onSwitchToggled checks.
     */
    private fun buildBeansOptions(): List<SettingsItem> = listOf(
        SettingsItem.FeatureFlag(
            headerTitle = "Beans Onboarding",
            switchTitle = "Has seen beans onboarding",
            switchState = beansOnboardingSeen.value ?: false,
            viewModel = this@DashboardViewModel
        )
    )

    /**
     * Unknown option names fall through and change nothing. The last two branches only set
     * LiveData and leave the storage writes to the mediator handlers.
     */
    fun onOptionChanged(optionName: String, text: String) {
        when (optionName) {
            "Market" -> applyMarket(text)
            "Contentful Environment" -> contentfulEnvironment.value = text
            "Dashboard Variant" -> dashboardVariant.value = text
        }
    }

    fun onSwitchToggled(checked: Boolean, switchTitle: String) {
        when (switchTitle) {
            "Has seen beans onboarding" -> beansOnboardingSeen.value = checked
            else -> Throwable("ð Failed to handle Switched toggled event")
        }
    }

    /**
     * Disposing here keeps a pending variant load from delivering into a cleared view model.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Stateless no-op callback for entries that should do nothing when selected.
     */
    private object EmptyAction : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    private companion object
}
