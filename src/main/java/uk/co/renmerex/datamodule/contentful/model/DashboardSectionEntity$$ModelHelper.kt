/*
 * Maps the dashboardSection content type between stored rows and DashboardSectionEntity objects.
 * getCreateStatements builds one table per locale with three fixed columns plus title and type.
 * fromCursor reads a row of that table back by column position, and setField copies one field
 * value by its id. The fields list describes the same three fields, with cards marked as an array
 * of card entities rather than as a column. The create statement, the column indices and this list
 * must therefore change together.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for DashboardSectionEntity
internal class `DashboardSectionEntity$$ModelHelper` : ModelHelper<DashboardSectionEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("type").setName("type").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("cards").setName("cards").setArrayType("uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity").build())
        }
    }

    override fun getTableName(): String {
        return "entry_zgfzagjvyxjku2vjdglvbg"
    }

    public override fun fromCursor(cursor: Cursor): DashboardSectionEntity {
        val entry = DashboardSectionEntity()
        this.setContentType(entry, "dashboardSection")
        // Indices 3 and 4 follow the create statement, where remote_id, created_at and updated_at
        // take 0 to 2. A null column leaves the lateinit property unset.
        cursor.getString(3 /* title */)?.let { entry.title = it }
        cursor.getString(4 /* type */)?.let { entry.type = it }
        return entry
    }

    public override fun setField(entry: DashboardSectionEntity, fieldId: String, value: Any?): Boolean {
        // Returns true when the id matched, even if a null value left the property unchanged, and
        // false for any other id. A value of the wrong type throws ClassCastException; the list
        // cast checks only that the value is a List, not its elements.
        if ( "title" == fieldId) {
            (value as String?)?.let { entry.title = it }
        } else if ( "type" == fieldId) {
            (value as String?)?.let { entry.type = it }
        } else if ( "cards" == fieldId) {
            (value as List<DashboardCardEntity>?)?.let { entry.cards = it }
        } else {
            return false
        }
        return true
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_zgfzagjvyxjku2vjdglvbg\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `type` TEXT);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
