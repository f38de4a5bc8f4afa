/*
 * Maps the onboardingImage content type, whose only field, phoneMedia, links to an asset. The
 * tables get the three fixed columns and nothing else. fromCursor therefore builds an entity with
 * only its content type set, and phoneMedia can come only from setField.
 */
package uk.co.renmerex.datamodule.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

// This is a helper class for PageImageEntity
internal class `OnboardingPageEntity$PageImageEntity$$ModelHelper` : ModelHelper<OnboardingPageEntity.PageImageEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        this.fields.apply {
            add(FieldMeta.builder().setId("phoneMedia").setName("phoneMedia").setLinkType("ASSET").build())
        }
    }

    override fun getTableName(): String {
        return "entry_b25ib2fyzgluz0ltywdl"
    }

    public override fun fromCursor(cursor: Cursor): OnboardingPageEntity.PageImageEntity {
        val entry = OnboardingPageEntity.PageImageEntity()
        // phoneMedia stays unset here, so reading it before setField has stored an asset throws
        // UninitializedPropertyAccessException.
        this.setContentType(entry, "onboardingImage")
        return entry
    }

    public override fun setField(entry: OnboardingPageEntity.PageImageEntity, fieldId: String, value: Any?): Boolean {
        // A null asset is ignored but still counts as handled and returns true; any other id
        // returns false.
        if ( "phoneMedia" == fieldId) {
            (value as Asset?)?.let { entry.phoneMedia = it }
        } else {
            return false
        }
        return true
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val result: ArrayList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            result.add(
                    "CREATE TABLE `entry_b25ib2fyzgluz0ltywdl\$" + locale +
                            "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING);"
                )
        }
        return result
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }
}
