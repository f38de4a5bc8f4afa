/*
 * Builds the QR code content from the stored card number followed by the codes of the selected
 * vouchers.
 */
package app.voucher

import app.settings3.StringSetting
import app.storage.VoucherStorage
import offers.QrCodeContentSource

class VoucherCodeReferenceUseCase(
    private val selectedVouchersStorage: VoucherStorage,
    private val cardNumberStorage: StringSetting
) : QrCodeContentSource {

    override fun execute(): String {
        val offers = selectedVouchersStorage.getVouchers()
        // A missing card number becomes an empty string, so the result is never null.
        val cardNumber = cardNumberStorage.value.orEmpty()

        // With card "123" and codes A and B the result is "123,A,B". With no vouchers it is just
        // "123", and with no card number it is ",A,B".
        return if (offers.isNotEmpty()) {
            cardNumber + offers.joinToString(separator = ",", prefix = ",") { it.code }
        } else {
            cardNumber
        }
    }
}
