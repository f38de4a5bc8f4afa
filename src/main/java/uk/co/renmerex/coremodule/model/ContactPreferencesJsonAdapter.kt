/*
 * Converts ContactPreferences to and from a JSON object of four permission flags, all handled by
 * one boxed Boolean adapter. fromJson accepts keys in any order and skips unknown ones. It never
 * fails on a missing flag: each absent key leaves that constructor argument null. toJson emits all
 * four names in a fixed order.
 */
package uk.co.renmerex.coremodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter< ContactPreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "permissionEmail",
        "permissionMobile",
        "permissionPush",
        "permissionSurvey"
    )

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive boolean, which matches
     * the nullable fields; this one adapter serves all four keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "permissionEmail")

    override fun fromJson(reader: JsonReader): ContactPreferences {
        reader.beginObject()
        var permissionEmail: Boolean? = null
        var permissionMobile: Boolean? = null
        var permissionPush: Boolean? = null
        var permissionSurvey: Boolean? = null
        while (reader.hasNext()) {
            // The index that selectName returns follows the order in options, so 0 to 3 map to
            // email, mobile, push and survey; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> permissionEmail = booleanAdapter.fromJson(reader)
                1 -> permissionMobile = booleanAdapter.fromJson(reader)
                2 -> permissionPush = booleanAdapter.fromJson(reader)
                3 -> permissionSurvey = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContactPreferences(
            permissionEmail,
            permissionMobile,
            permissionPush,
            permissionSurvey
        )
    }

    override fun toJson(writer: JsonWriter, preferences: ContactPreferences?) {
        if (preferences == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("permissionEmail")
        // Null flags are passed to the adapter unchanged, so how they appear in the output depends
        // on that adapter and on the writer's null handling.
        booleanAdapter.toJson(writer, preferences.permissionEmail)
        writer.name("permissionMobile")
        booleanAdapter.toJson(writer, preferences.permissionMobile)
        writer.name("permissionPush")
        booleanAdapter.toJson(writer, preferences.permissionPush)
        writer.name("permissionSurvey")
        booleanAdapter.toJson(writer, preferences.permissionSurvey)
        writer.endObject()
    }

    override fun toString(): String = buildString (40) {
        append("GeneratedJsonAdapter(").append("ContactPreferences").append(')')
    }
}
