/*
 * Looks up a dashboard entity in the local Contentful Vault by its identifier field, and runs the
 * query only when the Maybe is subscribed.
 */
package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.Vault
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class DashboardEntityFetcher constructor(
    private val vault: Vault
) {

    /**
     * If first() finds no match and returns null, Maybe.fromCallable completes empty rather than
     * with an error.
     */
    fun fetchDashboard(identifier: String): Maybe<DashboardEntity> {
        return Maybe.fromCallable {
            val query = vault.fetch(DashboardEntity::class.java)
                .where("identifier = ?", identifier)
            return@fromCallable query.first()
        }
    }
}
