/*
 * Maps recurrence entries between per-locale SQLite rows and DashboardCardEntity.RecurrenceEntity
 * objects. days is a list of strings kept in a single BLOB column and rebuilt by fieldFromBlob.
 * startTime and endTime are plain text columns. days is a lateinit non-null property, so a null
 * blob or a null value leaves it untouched.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for RecurrenceEntity
internal class `DashboardCardEntity$RecurrenceEntity$$ModelHelper` : ModelHelper<DashboardCardEntity.RecurrenceEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            // The BLOB type with a String array type keeps the whole list in one column rather
            // than one column per element.
            add(FieldMeta.builder().setId("days").setName("days").setSqliteType("BLOB").setArrayType("java.lang.String").build())
            add(FieldMeta.builder().setId("startTime").setName("startTime").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("endTime").setName("endTime").setSqliteType("TEXT").build())
        }
    }

    override fun getTableName(): String {
        return "entry_cmvjdxjyzw5jzq"
    }

    public override fun fromCursor(cursor: Cursor): DashboardCardEntity.RecurrenceEntity {
        val entry = DashboardCardEntity.RecurrenceEntity()
        this.setContentType(entry, "recurrence")
        // The non-null lateinit field stays uninitialized when the blob is null
        (fieldFromBlob(ArrayList::class.java, cursor, 3 /* days */) as List<String>?)?.let { entry.days = it }
        // startTime sits at index 4 because days is at 3, the first column after remote_id,
        // created_at and updated_at.
        entry.startTime = cursor.getString(4 /* startTime */)
        entry.endTime = cursor.getString(5 /* endTime */)
        return entry
    }

    public override fun setField(entry: DashboardCardEntity.RecurrenceEntity, fieldId: String, value: Any?): Boolean {
        // The cast to List<String> is unchecked, so a list with non-String elements passes here
        // and fails only where an element is read as a String. A null value leaves days as it was.
        if ( "days" == fieldId) {
            (value as List<String>?)?.let { entry.days = it }
        } else if ( "startTime" == fieldId) {
            entry.startTime = value as String?
        } else if ( "endTime" == fieldId) {
            entry.endTime = value as String?
        } else {
            return false
        }
        return true
    }

    /**
     * For each locale in spaceHelper, creates entry_cmvjdxjyzw5jzq$<locale> with the columns days,
     * startTime and endTime in the order fromCursor reads them.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_cmvjdxjyzw5jzq\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `days` BLOB, `startTime` TEXT, `endTime` TEXT);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
