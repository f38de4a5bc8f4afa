/*
 * Builds QRCodeViewModel instances for ViewModelProvider from dependencies and settings fixed at
 * construction, so every view model from one factory shares the same objects and values. The
 * nested creator interface lets a caller choose only qrCodeSize, while whoever implements it
 * supplies the remaining arguments.
 */
package offers

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.usecase2.BooleanUseCase
import app.usecase2.RefreshVouchersUseCase
import app.schedulers.SchedulerProvider
import app.settings3.StringSetting
import app.vouchers.VoucherRemover
import app.feature.flag.FeatureFlagUseCase
import usecases.NonOptedInFreeDrinksAndBirthdayUseCase

class OffersViewModelFactory(
    private val schedulersProvider: SchedulerProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val qrCodeGenerator: QrCodeGenerator,
    private val requestRefreshOffersUseCase: RefreshVouchersUseCase,
    private val getStoredActiveOffersUseCase: StoredActiveOffersSource,
    private val isOffersEnabledUseCase: BooleanUseCase,
    private val cardNumberStorage: StringSetting,
    private val showUserCardNumber: Boolean,
    private val getQRCodeContent: QrCodeContentSource,
    private val nonOptedInFreeDrinksAndBirthdayUseCase: NonOptedInFreeDrinksAndBirthdayUseCase,
    private val isScanAtTillVoucherUIEnabledUseCase: FeatureFlagUseCase,
    private val optInVoucherUseCase: VoucherRemover,
    private val isGooglePaymentsEnabled: Boolean,
    private val showNoOffersView: Boolean,
    private val qrCodeSize: Int
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Only qrCodeSize varies per factory; an implementation must supply every other constructor
     * argument itself.
     */
    interface OffersViewModelFactoryCreator {
        fun create(qrCodeSize: Int): OffersViewModelFactory
    }

    /**
     * modelClass is never consulted: the result is always a QRCodeViewModel cast unchecked to T,
     * so it must be requested as that class or a supertype. Arguments follow QRCodeViewModel's
     * parameter order, which differs from this constructor's order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QRCodeViewModel(
        schedulersProvider,
        compositeAnalyticsTracker,
        qrCodeGenerator,
        requestRefreshOffersUseCase,
        getStoredActiveOffersUseCase,
        isOffersEnabledUseCase,
        nonOptedInFreeDrinksAndBirthdayUseCase,
        isScanAtTillVoucherUIEnabledUseCase,
        optInVoucherUseCase,
        cardNumberStorage,
        showUserCardNumber,
        getQRCodeContent,
        isGooglePaymentsEnabled,
        showNoOffersView,
        qrCodeSize
    ) as T
}
