/*
 * Maps dashboardCard entries between SQLite rows and DashboardCardEntity objects through the
 * Contentful Vault ModelHelper contract. The fields list gives each field either a SQLite column
 * type or a link type. getCreateStatements builds one table per locale that holds only the typed
 * fields, after three bookkeeping columns. fromCursor reads those columns by fixed position. The
 * link fields image, campaign, route and recurrence have no column and reach the entity only
 * through setField. The column order in the CREATE statement and the indices used in fromCursor
 * must stay aligned.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for DashboardCardEntity
internal class `DashboardCardEntity$$ModelHelper` : ModelHelper<DashboardCardEntity>() {
    /**
     * Filled once in init and never changed afterwards; getFields returns this same list object.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("subtitle").setName("subtitle").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("image").setName("image").setLinkType("ASSET").build())
            add(FieldMeta.builder().setId("campaign").setName("campaign").setLinkType("ENTRY").build())
            add(FieldMeta.builder().setId("route").setName("route").setLinkType("ENTRY").build())
            add(FieldMeta.builder().setId("recurrence").setName("recurrence").setLinkType("ENTRY").build())
            add(FieldMeta.builder().setId("expiresAt").setName("expiresAt").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("titleColor").setName("titleColor").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("subtitleColor").setName("subtitleColor").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("tapAnalyticsEvent").setName("tapAnalyticsEvent").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("campaignId").setName("campaignId").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("requiredCapabilities").setName("requiredCapabilities").setSqliteType("BLOB").setArrayType("java.lang.String").build())
            add(FieldMeta.builder().setId("cardType").setName("cardType").setSqliteType("TEXT").build())
        }
    }

    override fun getTableName(): String {
        return "entry_zgfzagjvyxjkq2fyza"
    }

    public override fun fromCursor(cursor: Cursor): DashboardCardEntity {
        val entry = DashboardCardEntity()
        // The content type id passed here matches the @ContentType value on DashboardCardEntity.
        this.setContentType(entry, "dashboardCard")
        // Index 3 is the first content column because remote_id, created_at and updated_at take 0
        // to 2. image, campaign, route and recurrence have no column, so expiresAt follows
        // subtitle at 5.
        entry.title = cursor.getString(3 /* title */)
        entry.subtitle = cursor.getString(4 /* subtitle */)
        entry.expiresAt = cursor.getString(5 /* expiresAt */)
        entry.titleColor = cursor.getString(6 /* titleColor */)
        entry.subtitleColor = cursor.getString(7 /* subtitleColor */)
        entry.tapAnalyticsEvent = cursor.getString(8 /* tapAnalyticsEvent */)
        entry.campaignId = cursor.getString(9 /* campaignId */)
        // fieldFromBlob rebuilds the BLOB as an ArrayList. The cast to List<String> is unchecked,
        // so element types are not verified here.
        entry.requiredCapabilities = fieldFromBlob(ArrayList::class.java, cursor, 10 /* requiredCapabilities */) as List<String>?
        entry.cardType = cursor.getString(11 /* cardType */)
        return entry
    }

    /**
     * Assigns one field by id and returns true, or returns false for an id this type does not
     * know. A null value clears the property. A non-null value of the wrong type throws
     * ClassCastException from the cast. Link fields such as image and campaign are filled only
     * here.
     */
    public override fun setField(entry: DashboardCardEntity, fieldId: String, value: Any?): Boolean {
        if ( "title" == fieldId) {
            entry.title = value as String?
        } else if ( "subtitle" == fieldId) {
            entry.subtitle = value as String?
        } else if ( "image" == fieldId) {
            entry.image = value as Asset?
        } else if ( "campaign" == fieldId) {
            entry.campaign = value as DashboardCardEntity.CampaignEntity?
        } else if ( "route" == fieldId) {
            entry.route = value as DashboardCardEntity.RouteEntity?
        } else if ( "recurrence" == fieldId) {
            entry.recurrence = value as DashboardCardEntity.RecurrenceEntity?
        } else if ( "expiresAt" == fieldId) {
            entry.expiresAt = value as String?
        } else if ( "titleColor" == fieldId) {
            entry.titleColor = value as String?
        } else if ( "subtitleColor" == fieldId) {
            entry.subtitleColor = value as String?
        } else if ( "tapAnalyticsEvent" == fieldId) {
            entry.tapAnalyticsEvent = value as String?
        } else if ( "campaignId" == fieldId) {
            entry.campaignId = value as String?
        } else if ( "requiredCapabilities" == fieldId) {
            entry.requiredCapabilities = value as List<String>?
        } else if ( "cardType" == fieldId) {
            entry.cardType = value as String?
        } else {
            return false
        }
        return true
    }

    /**
     * Returns one CREATE TABLE per locale in spaceHelper. For locale en-US the table is
     * entry_zgfzagjvyxjkq2fyza$en-US, and the backticks let the name hold the hyphen.
     * requiredCapabilities is the only BLOB column.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_zgfzagjvyxjkq2fyza\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `subtitle` TEXT, `expiresAt` TEXT, `titleColor` TEXT, `subtitleColor` TEXT, `tapAnalyticsEvent` TEXT, `campaignId` TEXT, `requiredCapabilities` BLOB, `cardType` TEXT);"
                )
        }
        return result
    }

    /**
     * Returns the list built in init itself rather than a copy.
     */
    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
