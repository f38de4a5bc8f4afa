package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.Vault
import jd.l_2
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class DashboardEntityFetcher constructor(
    private val vault: Vault
) {

    /**
     * Queries the stored dashboards by identifier; if several match, only the first is returned.
     */
    fun fetchDashboard(identifier: String): l_2<DashboardEntity> {
        return l_2.g {
            val query = vault.fetch(DashboardEntity::class.java)
                .where("identifier = ?", identifier)
            return@g query.first()
        }
    }
}
