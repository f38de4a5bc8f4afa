/*
 * Gathers the contentfulId of each voucher and promotion, skips nulls, and deduplicates them into
 * a set.
 */
package app.dashboard.filter

import app.offers.ObnoTia
import mapping.Mapper

class ObnoTiaToContentfulIdsMapper : Mapper<ObnoTia, Set<String>> {

    override fun map(value: ObnoTia): Set<String> = value.vouchers.map { it.contentfulId }
        .plus(value.promotions.map { it.contentfulId })
        .filterNotNull()
        .toSet()
}
