/*
 * Plural ids for voucher uses and expiring vouchers; Android picks the form by count.
 */
package res

import com.garletra.india.R

object PatternIds {
    val voucher_uses = R.plurals.voucher_uses
    val vouchers_expiring = R.plurals.vouchers_expiring
}
