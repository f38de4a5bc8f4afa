/*
 * Maps campaign entries between per-locale SQLite rows and DashboardCardEntity.CampaignEntity
 * objects. Text fields are stored in columns and read back by position in fromCursor. heroImage,
 * secondaryButtonRoute and route are links with no column, and they are assigned only through
 * setField. title and body are lateinit non-null properties, so both fromCursor and setField skip
 * null values for them instead of storing null. The column order produced by getCreateStatements
 * fixes the indices used in fromCursor.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for CampaignEntity
internal class `DashboardCardEntity$CampaignEntity$$ModelHelper` : ModelHelper<DashboardCardEntity.CampaignEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("body").setName("body").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("heroImage").setName("heroImage").setLinkType("ASSET").build())
            add(FieldMeta.builder().setId("gotItButtonTitle").setName("gotItButtonTitle").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("secondaryButtonTitle").setName("secondaryButtonTitle").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("secondaryButtonRoute").setName("secondaryButtonRoute").setLinkType("ENTRY").build())
            add(FieldMeta.builder().setId("legalCopy").setName("legalCopy").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("route").setName("route").setLinkType("ENTRY").build())
            add(FieldMeta.builder().setId("shareButtonTitle").setName("shareButtonTitle").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("shareContent").setName("shareContent").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("shareSubject").setName("shareSubject").setSqliteType("TEXT").build())
        }
    }

    override fun getTableName(): String {
        return "entry_y2ftcgfpz24"
    }

    public override fun fromCursor(cursor: Cursor): DashboardCardEntity.CampaignEntity {
        val entry = DashboardCardEntity.CampaignEntity()
        // The content type id passed here matches the @ContentType value on CampaignEntity.
        this.setContentType(entry, "campaign")
        // Non-null lateinit fields stay uninitialized when the column is null
        cursor.getString(3 /* title */)?.let { entry.title = it }
        cursor.getString(4 /* body */)?.let { entry.body = it }
        // Index 5 follows body because heroImage is a link and has no column. The nullable text
        // fields take null straight from the cursor.
        entry.gotItButtonTitle = cursor.getString(5 /* gotItButtonTitle */)
        entry.secondaryButtonTitle = cursor.getString(6 /* secondaryButtonTitle */)
        entry.legalCopy = cursor.getString(7 /* legalCopy */)
        entry.shareButtonTitle = cursor.getString(8 /* shareButtonTitle */)
        entry.shareContent = cursor.getString(9 /* shareContent */)
        entry.shareSubject = cursor.getString(10 /* shareSubject */)
        return entry
    }

    /**
     * Returns false for an unknown id, so the caller can tell the field was not applied. A
     * non-null value of the wrong type throws ClassCastException.
     */
    public override fun setField(entry: DashboardCardEntity.CampaignEntity, fieldId: String, value: Any?): Boolean {
        // For title and body a null value is dropped. A property set earlier keeps its old value,
        // and one never set stays uninitialized, so reading it throws
        // UninitializedPropertyAccessException.
        if ( "title" == fieldId) {
            (value as String?)?.let { entry.title = it }
        } else if ( "body" == fieldId) {
            (value as String?)?.let { entry.body = it }
        } else if ( "heroImage" == fieldId) {
            // Links arrive as objects of the target type: Asset here, and RouteEntity for both
            // secondaryButtonRoute and route.
            entry.heroImage = value as Asset?
        } else if ( "gotItButtonTitle" == fieldId) {
            entry.gotItButtonTitle = value as String?
        } else if ( "secondaryButtonTitle" == fieldId) {
            entry.secondaryButtonTitle = value as String?
        } else if ( "secondaryButtonRoute" == fieldId) {
            entry.secondaryButtonRoute = value as DashboardCardEntity.RouteEntity?
        } else if ( "legalCopy" == fieldId) {
            entry.legalCopy = value as String?
        } else if ( "route" == fieldId) {
            entry.route = value as DashboardCardEntity.RouteEntity?
        } else if ( "shareButtonTitle" == fieldId) {
            entry.shareButtonTitle = value as String?
        } else if ( "shareContent" == fieldId) {
            entry.shareContent = value as String?
        } else if ( "shareSubject" == fieldId) {
            entry.shareSubject = value as String?
        } else {
            return false
        }
        return true
    }

    /**
     * Builds one table per locale with eight content columns after remote_id, created_at and
     * updated_at. No content column is NOT NULL, so a row with null title or body can still be
     * stored.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_y2ftcgfpz24\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `body` TEXT, `gotItButtonTitle` TEXT, `secondaryButtonTitle` TEXT, `legalCopy` TEXT, `shareButtonTitle` TEXT, `shareContent` TEXT, `shareSubject` TEXT);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
