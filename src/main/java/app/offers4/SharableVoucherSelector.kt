/*
 * Splits the opted-in vouchers into shareable and non-shareable groups, using the visibility
 * checker for each voucher, and reports whether the selection can be shared. The shareable list is
 * always returned. Alongside it come a none-selected or too-many error and a localized message
 * naming any non-shareable vouchers. The string and analytics dependencies are Lazy and are
 * fetched only when some opted-in voucher fails the check.
 */
package app.offers4

import analytics.CompositeAnalyticsTracker
import analytics.events.AnalyticsScreenEvent
import app.di.context.ResourceStrings
import app.rewards.RewardListItem.VoucherItem
import errors.ErrorReason
import errors.ErrorToShow
import dagger.Lazy
import strings.StringIds

class SharableVoucherSelector(
    private val isValidShareableVoucherUseCase: VoucherVisibilityChecker,
    private val stringProvider: Lazy<ResourceStrings>,
    private val compositeAnalyticsTracker: Lazy<CompositeAnalyticsTracker>,
) {
    data class SelectedSharableVouchersData(
        val selectedSharableVouchers: List<VoucherItem> = listOf(),
        val hasValidSharableVoucherSelection: Boolean = false,
        val errorToShow: ErrorToShow? = null,
        val nonShareableVoucherErrorMessage: String? = null,
    )

    fun selectSharableVouchers(
        vouchers: List<VoucherItem>?,
    ): SelectedSharableVouchersData {
        /**
         * A null list gives the defaults: an empty list, an invalid selection, no error and no
         * message.
         */
        if (vouchers == null) {
            return SelectedSharableVouchersData()
        }
        /**
         * Vouchers that are not opted in are ignored entirely and never reach the checker.
         */
        val selectedVouchers = vouchers.filter { it.isOptedIn }
        val visibleVouchers = arrayListOf<VoucherItem>()
        val invisibleVouchers = arrayListOf<VoucherItem>()

        for (voucher in selectedVouchers) {
            if (isValidShareableVoucherUseCase.isVoucherVisible(voucher)) {
                visibleVouchers.add(voucher)
            } else {
                invisibleVouchers.add(voucher)
            }
        }

        // Valid only when every selected voucher is shareable and there are at most five of them
        val isVoucherSelectionValid = selectedVouchers.isNotEmpty() && selectedVouchers.size == visibleVouchers.size &&
                visibleVouchers.size <= 5
        /**
         * The error looks only at shareable vouchers. Two opted-in vouchers that both fail the
         * check give NoneSelected plus the non-shareable message. Six shareable vouchers give
         * TooManySelected. Three shareable vouchers plus one failing voucher give no error item,
         * yet the selection is still invalid.
         */
        val errorItem =
            when {
                visibleVouchers.isEmpty() -> ErrorToShow(ErrorReason.NoneSelected)
                visibleVouchers.size > 5 -> ErrorToShow(ErrorReason.TooManySelected)
                else -> null
            }

        fun getVoucherErrorMessage(invisibleVouchersNames: String) =
            stringProvider.get().getString(StringIds.NON_SHAREABLE_VOUCHERS_ERROR, invisibleVouchersNames)

        fun trackVoucherErrorEvent(invisibleVouchersNames: String) =
            compositeAnalyticsTracker.get().track(
                AnalyticsScreenEvent.RewardCannotBeGiftedPopUp(
                    selectedVouchersValid = visibleVouchers.joinToString { it.name },
                    selectedVouchersInvalid = invisibleVouchersNames,
                ),
            )

        /**
         * The names are joined with ", ", and the same string feeds both the analytics event and
         * the message.
         */
        val voucherErrorMessage =
            if (invisibleVouchers.isEmpty())
                null
            else {
                val invisibleVouchersNames = invisibleVouchers.joinToString { it.name }
                // Every call that finds a non-shareable voucher sends this event, so repeated
                // calls track it repeatedly.
                trackVoucherErrorEvent(invisibleVouchersNames)
                getVoucherErrorMessage(invisibleVouchersNames)
            }

        return SelectedSharableVouchersData(
            selectedSharableVouchers = visibleVouchers,
            hasValidSharableVoucherSelection = isVoucherSelectionValid,
            errorToShow = errorItem,
            nonShareableVoucherErrorMessage = voucherErrorMessage,
        )
    }
}
