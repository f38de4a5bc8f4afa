/*
 * Converts accept-voucher arguments into request arguments, copying the share code and the
 * registration flag.
 */
package obnotia

import app.offers4.AcceptRewardVoucherUseCase.AcceptVouchersArgs
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs

class AcceptVouchersRequestMapper {

    fun toAcceptRequestArgs(value: AcceptVouchersArgs) =
        if (value.shareCode.isBlank()) {
            throw IllegalStateException("Share code is null or empty")
        } else {
            AcceptVouchersRequestArgs(
                value.shareCode,
                value.isFromRegistration
            )
        }

}
