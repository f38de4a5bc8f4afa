package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("dashboardSection")
class DashboardSectionEntity : Resource() {
    @Field lateinit var title: String
    @Field lateinit var type: String
    /**
     * cards has no table column; only setField fills it.
     */
    @Field lateinit var cards: List<DashboardCardEntity>
}
