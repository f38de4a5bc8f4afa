/*
 * The error texts come as seven pairs, a message and a submessage for each of these: no internet,
 * network timeout, server, unauthorized, network, rate limited and invalid data. Each constant
 * holds the R.string value of the same name, so a renamed string has to be renamed here too.
 */
package res

import com.garletra.india.R

/** Error popup texts and the voucher uses texts. */
object StringIds {
    val general_error_message_no_internet = R.string.general_error_message_no_internet
    val general_error_submessage_no_internet = R.string.general_error_submessage_no_internet
    val general_error_message_network_timeout = R.string.general_error_message_network_timeout
    val general_error_submessage_network_timeout = R.string.general_error_submessage_network_timeout
    val general_error_message_server = R.string.general_error_message_server
    val general_error_submessage_server = R.string.general_error_submessage_server
    val general_error_message_unauthorized = R.string.general_error_message_unauthorized
    val general_error_submessage_unauthorized = R.string.general_error_submessage_unauthorized
    val general_error_message_network = R.string.general_error_message_network
    val general_error_submessage_network = R.string.general_error_submessage_network
    val general_error_message_rate_limited = R.string.general_error_message_rate_limited
    val general_error_submessage_rate_limited = R.string.general_error_submessage_rate_limited
    val general_error_message_invalid_data = R.string.general_error_message_invalid_data
    val general_error_submessage_invalid_data = R.string.general_error_submessage_invalid_data
    /**
     * The voucher text for unlimited use, in one form with an expiry and one without.
     */
    val voucher_unlimited_use_with_expiry = R.string.voucher_unlimited_use_with_expiry
    val voucher_unlimited_use = R.string.voucher_unlimited_use
}
