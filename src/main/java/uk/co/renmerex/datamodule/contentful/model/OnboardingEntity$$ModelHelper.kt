/*
 * Maps the onboarding content type between stored rows and OnboardingEntity objects. Each
 * per-locale table holds onboardingId and pageCount after the three fixed columns, fromCursor
 * reads them back by position, and setField sets one field by its id. pages is listed as an array
 * of page entities and has no column, so it is filled only through setField.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for OnboardingEntity
internal class `OnboardingEntity$$ModelHelper` : ModelHelper<OnboardingEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("onboardingId").setName("onboardingId").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("pageCount").setName("pageCount").setSqliteType("INT").build())
            add(FieldMeta.builder().setId("pages").setName("pages").setArrayType("uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity").build())
        }
    }

    override fun getTableName(): String {
        return "entry_b25ib2fyzgluzw"
    }

    public override fun fromCursor(cursor: Cursor): OnboardingEntity {
        val entry = OnboardingEntity()
        this.setContentType(entry, "onboarding")
        cursor.getString(3 /* onboardingId */)?.let { entry.onboardingId = it }
        // pageCount is assigned unconditionally from column 4, so every read replaces the default
        // of 0.
        entry.pageCount = cursor.getInt(4 /* pageCount */)
        return entry
    }

    public override fun setField(entry: OnboardingEntity, fieldId: String, value: Any?): Boolean {
        // A null value for any of the three ids leaves that field as it was, so pageCount stays 0,
        // for example. Any id not matched returns false.
        if ( "onboardingId" == fieldId) {
            (value as String?)?.let { entry.onboardingId = it }
        } else if ( "pageCount" == fieldId) {
            (value as Int?)?.let { entry.pageCount = it }
        } else if ( "pages" == fieldId) {
            (value as List<OnboardingPageEntity>?)?.let { entry.pages = it }
        } else {
            return false
        }
        return true
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        // With locales en and de, this loop yields two statements, for tables whose names end in
        // $en and $de.
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_b25ib2fyzgluzw\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `onboardingId` TEXT, `pageCount` INT);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
