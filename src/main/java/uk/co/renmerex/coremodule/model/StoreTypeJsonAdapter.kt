/*
 * Converts StoreType to and from JSON objects with the keys name, iconRes and iconUrl. fromJson
 * matches each key to an index through options, hands the value to a type-specific adapter
 * obtained from Moshi, and then builds the instance. toJson writes the three keys in a fixed
 * order. When iconUrl is absent, the constructor that fills in default values is found by
 * reflection once and cached in constructorRef, which all later calls share.
 */
package uk.co.renmerex.coremodule.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class StoreTypeJsonAdapter(moshi: Moshi) : JsonAdapter<StoreType>()  {
    /**
     * selectName returns these positions (0, 1, 2), and the when branches in fromJson match them,
     * so reordering the keys means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "iconRes",
        "iconUrl"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Uses the primitive int type, so a JSON null for iconRes comes back as null and is rejected
     * in fromJson.
     */
    private val stringResAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "iconRes")
    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")
    /**
     * Volatile so a constructor cached by one thread is seen by the others; if two threads race,
     * both may look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<StoreType>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StoreType {
        var name: String? = null
        var iconRes: Int? = null
        var iconUrl: String? = null
        reader.beginObject()
        // Each set bit marks a constructor parameter still to be defaulted; bit 2 (value 4) stands
        // for iconUrl, the third parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    iconRes =
                        stringResAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconRes", "iconRes", reader)
                }
                2 -> {
                    iconUrl = stringNullableAdapter.fromJson(reader)
                    // Clears bit 2 even when the JSON value is null: -1 and 0xfffffffb gives
                    // 0xfffffffb (-5), so an explicit null counts as supplied rather than
                    // defaulted.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        if (mask0 == 0xfffffffb.toInt()) {
            return StoreType(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                iconRes = iconRes ?: throw Util.missingProperty("iconRes", "iconRes", reader),
                iconUrl = iconUrl
            )
        }
        // Otherwise go through the synthetic constructor that applies default values for the masked parameters
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<StoreType> = constructorRef ?: StoreType::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        // The mask tells the constructor which defaults to apply, and the final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            iconRes ?: throw Util.missingProperty("iconRes", "iconRes", reader),
            iconUrl,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, store: StoreType?) {
        // A null StoreType cannot be written directly; callers that need nulls must use the
        // nullSafe() wrapper.
        if (store == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, store.name)
        writer.name("iconRes")
        stringResAdapter.toJson(writer, store.iconRes)
        writer.name("iconUrl")
        stringNullableAdapter.toJson(writer, store.iconUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of "GeneratedJsonAdapter(StoreType)", so the builder never grows.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("StoreType").append(')')
        }
    }
}
