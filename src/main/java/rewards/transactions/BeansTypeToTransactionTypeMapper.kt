/*
 * Maps a bean type name to a transaction type; only three names are recognised, and any other name
 * maps to UNKNOWN.
 */
package rewards.transactions

import java.util.Locale

import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class BeansTypeToTransactionTypeMapper {

    internal fun mapBeansType(value: String): Transaction.Type {
        // Locale.ROOT keeps the match the same under every device locale, so "REGISTRATION" still
        // matches.
        val lowercaseType = value.lowercase(Locale.ROOT)

        return when (lowercaseType) {
            "registration" -> Transaction.Type.CUSTOMER_REGISTRATION
            "goodwill" -> Transaction.Type.GIVEX_ADJUSTMENT
            "beans" -> Transaction.Type.ISSUANCE
            else -> Transaction.Type.UNKNOWN
        }
    }

    private companion object
}
