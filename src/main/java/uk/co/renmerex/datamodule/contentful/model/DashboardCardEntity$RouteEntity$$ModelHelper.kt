/*
 * Maps route entries between per-locale SQLite rows and DashboardCardEntity.RouteEntity objects.
 * url is stored as text and useInAppBrowser as a BOOL column. url is lateinit and non-null, so
 * fromCursor and setField both skip null values for it rather than storing null.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for RouteEntity
internal class `DashboardCardEntity$RouteEntity$$ModelHelper` : ModelHelper<DashboardCardEntity.RouteEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("url").setName("url").setSqliteType("TEXT").build())
            // The BOOL sqlite type here matches the column type used in getCreateStatements.
            add(FieldMeta.builder().setId("useInAppBrowser").setName("useInAppBrowser").setSqliteType("BOOL").build())
        }
    }

    override fun getTableName(): String {
        return "entry_cm91dgu"
    }

    public override fun fromCursor(cursor: Cursor): DashboardCardEntity.RouteEntity {
        val entry = DashboardCardEntity.RouteEntity()
        this.setContentType(entry, "route")
        // The non-null lateinit field stays uninitialized when the column is null
        cursor.getString(3 /* url */)?.let { entry.url = it }
        // The column is read as an Int and compared with 1. A stored 1 gives true, and any other
        // value, such as 0 or 2, gives false. After fromCursor the property is therefore true or
        // false, never null.
        entry.useInAppBrowser = (Integer.valueOf(1).equals(cursor.getInt(4 /* useInAppBrowser */)))
        return entry
    }

    public override fun setField(entry: DashboardCardEntity.RouteEntity, fieldId: String, value: Any?): Boolean {
        if ( "url" == fieldId) {
            (value as String?)?.let { entry.url = it }
        } else if ( "useInAppBrowser" == fieldId) {
            // Unlike fromCursor, this path can store null, because the value is cast to Boolean?.
            entry.useInAppBrowser = value as Boolean?
        } else {
            return false
        }
        return true
    }

    /**
     * Creates entry_cm91dgu$<locale> for each locale, with url at index 3 and useInAppBrowser at
     * index 4 to match fromCursor.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_cm91dgu\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `url` TEXT, `useInAppBrowser` BOOL);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
