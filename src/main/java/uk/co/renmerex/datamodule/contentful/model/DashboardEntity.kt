/*
 * Declares the dashboard content type: an identifier, a title and an ordered list of
 * DashboardSectionEntity sections, all lateinit and non-null, so each must be assigned before it
 * is read.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("dashboard")
class DashboardEntity : Resource() {
    @Field lateinit var identifier: String
    @Field lateinit var title: String
    @Field lateinit var sections: List<DashboardSectionEntity>
}
