/*
 * Maps dashboard entries between per-locale SQLite rows and DashboardEntity objects. identifier
 * and title are text columns read by position. sections is an array of DashboardSectionEntity that
 * has neither a SQLite type nor a link type in its field metadata. It therefore gets no column and
 * reaches the entity only through setField. All three properties are lateinit, so null values are
 * skipped rather than stored.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for DashboardEntity
internal class `DashboardEntity$$ModelHelper` : ModelHelper<DashboardEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("identifier").setName("identifier").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
            // There is no setSqliteType here, unlike the string array in the card helper, so the
            // CREATE statement has no sections column.
            add(FieldMeta.builder().setId("sections").setName("sections").setArrayType("uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity").build())
        }
    }

    override fun getTableName(): String {
        return "entry_zgfzagjvyxjk"
    }

    public override fun fromCursor(cursor: Cursor): DashboardEntity {
        val entry = DashboardEntity()
        this.setContentType(entry, "dashboard")
        // Non-null lateinit fields stay uninitialized when the column is null
        cursor.getString(3 /* identifier */)?.let { entry.identifier = it }
        cursor.getString(4 /* title */)?.let { entry.title = it }
        // sections is not read from the cursor, so it stays uninitialized after fromCursor until
        // setField assigns it.
        return entry
    }

    /**
     * Returns false for an unknown id. The cast to List<DashboardSectionEntity> is unchecked, so
     * element types are not verified when the list is assigned.
     */
    public override fun setField(entry: DashboardEntity, fieldId: String, value: Any?): Boolean {
        if ( "identifier" == fieldId) {
            (value as String?)?.let { entry.identifier = it }
        } else if ( "title" == fieldId) {
            (value as String?)?.let { entry.title = it }
        } else if ( "sections" == fieldId) {
            (value as List<DashboardSectionEntity>?)?.let { entry.sections = it }
        } else {
            return false
        }
        return true
    }

    /**
     * Creates entry_zgfzagjvyxjk$<locale> for each locale, with identifier at index 3 and title at
     * index 4 to match fromCursor.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_zgfzagjvyxjk\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `identifier` TEXT, `title` TEXT);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
