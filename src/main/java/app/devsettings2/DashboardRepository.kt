/*
 * Lists dashboard identifiers stored in the vault, reading them only when the returned Single is
 * subscribed, for the dashboard variant dropdown.
 */
package app.devsettings2

import com.contentful.vault.Vault
import io.reactivex.Single
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class DashboardRepository(
    private val vault: Vault,
    private val dashboardId: String
) {
    fun loadDashboardIds(): Single<List<String>> {
        return Single.fromCallable { fetchDashboardIds() }
    }

    private fun fetchDashboardIds(): List<String> {
        val identifiers =
            vault.fetch(DashboardEntity::class.java).all().map { it.identifier }.toMutableList()
        // An empty vault yields just the configured id.
        return if (identifiers.isEmpty()) listOf(dashboardId) else identifiers
    }
}
