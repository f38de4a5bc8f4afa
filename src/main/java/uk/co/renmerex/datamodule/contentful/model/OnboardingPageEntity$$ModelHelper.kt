/*
 * Maps the onboardingPage content type between stored rows and OnboardingPageEntity objects. Eight
 * scalar fields get columns after the three fixed ones. pageImage is a link to an entry and has no
 * column, so its value arrives only through setField. fromCursor reads columns by position, so the
 * column order in getCreateStatements, the indices in fromCursor and the fields list must stay in
 * step.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for OnboardingPageEntity
internal class `OnboardingPageEntity$$ModelHelper` : ModelHelper<OnboardingPageEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("pageName").setName("pageName").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("pageBackgroundColor").setName("pageBackgroundColor").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("pageHeadingText").setName("pageHeadingText").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("pageSubHeadingText").setName("pageSubHeadingText").setSqliteType("TEXT").build())
            // A link type rather than an SQLite type: this field is described here but left out of
            // the table.
            add(FieldMeta.builder().setId("pageImage").setName("pageImage").setLinkType("ENTRY").build())
            add(FieldMeta.builder().setId("showSkipAll").setName("showSkipAll").setSqliteType("BOOL").build())
            add(FieldMeta.builder().setId("primaryButtonTitle").setName("primaryButtonTitle").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("confirmationPrimaryButtonTitle").setName("confirmationPrimaryButtonTitle").setSqliteType("TEXT").build())
            add(FieldMeta.builder().setId("confirmationSecondaryButtonTitle").setName("confirmationSecondaryButtonTitle").setSqliteType("TEXT").build())
        }
    }

    override fun getTableName(): String {
        return "entry_b25ib2fyzgluz1bhz2u"
    }

    /**
     * setContentType tags the entry with the same content type id that the entity's annotation
     * declares.
     */
    public override fun fromCursor(cursor: Cursor): OnboardingPageEntity {
        val entry = OnboardingPageEntity()
        this.setContentType(entry, "onboardingPage")
        // The four text columns take indices 3 to 6. A null there leaves the lateinit property
        // unset, so reading it later throws UninitializedPropertyAccessException.
        cursor.getString(3 /* pageName */)?.let { entry.pageName = it }
        cursor.getString(4 /* pageBackgroundColor */)?.let { entry.pageBackgroundColor = it }
        cursor.getString(5 /* pageHeadingText */)?.let { entry.pageHeadingText = it }
        cursor.getString(6 /* pageSubHeadingText */)?.let { entry.pageSubHeadingText = it }
        // Only a stored 1 becomes true, and any other value, 0 included, gives false. A row
        // therefore never yields null here, although setField can.
        entry.showSkipAll = (Integer.valueOf(1).equals(cursor.getInt(7 /* showSkipAll */)))
        // Index 7 went to showSkipAll, and pageImage has no column, so the three titles sit at 8
        // to 10. These fields are nullable and are copied as read, null included.
        entry.primaryButtonTitle = cursor.getString(8 /* primaryButtonTitle */)
        entry.confirmationPrimaryButtonTitle = cursor.getString(9 /* confirmationPrimaryButtonTitle */)
        entry.confirmationSecondaryButtonTitle = cursor.getString(10 /* confirmationSecondaryButtonTitle */)
        return entry
    }

    /**
     * Two patterns apply here. The lateinit fields ignore a null value, while the nullable fields
     * from showSkipAll on accept it and become null.
     */
    public override fun setField(entry: OnboardingPageEntity, fieldId: String, value: Any?): Boolean {
        if ( "pageName" == fieldId) {
            (value as String?)?.let { entry.pageName = it }
        } else if ( "pageBackgroundColor" == fieldId) {
            (value as String?)?.let { entry.pageBackgroundColor = it }
        } else if ( "pageHeadingText" == fieldId) {
            (value as String?)?.let { entry.pageHeadingText = it }
        } else if ( "pageSubHeadingText" == fieldId) {
            (value as String?)?.let { entry.pageSubHeadingText = it }
        } else if ( "pageImage" == fieldId) {
            (value as OnboardingPageEntity.PageImageEntity?)?.let { entry.pageImage = it }
        } else if ( "showSkipAll" == fieldId) {
            entry.showSkipAll = value as Boolean?
        } else if ( "primaryButtonTitle" == fieldId) {
            entry.primaryButtonTitle = value as String?
        } else if ( "confirmationPrimaryButtonTitle" == fieldId) {
            entry.confirmationPrimaryButtonTitle = value as String?
        } else if ( "confirmationSecondaryButtonTitle" == fieldId) {
            entry.confirmationSecondaryButtonTitle = value as String?
        } else {
            return false
        }
        return true
    }

    /**
     * The column list ends with confirmationSecondaryButtonTitle, at index 10, which is the last
     * index fromCursor reads.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_b25ib2fyzgluz1bhz2u\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `pageName` TEXT, `pageBackgroundColor` TEXT, `pageHeadingText` TEXT, `pageSubHeadingText` TEXT, `showSkipAll` BOOL, `primaryButtonTitle` TEXT, `confirmationPrimaryButtonTitle` TEXT, `confirmationSecondaryButtonTitle` TEXT);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
