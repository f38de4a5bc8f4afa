/*
 * Converts OperatingHours to and from a JSON object whose keys match the fourteen property names.
 * fromJson walks the object once, matching each key against a prebuilt option table, storing the
 * string and clearing that key's bit in an int mask. When the object ends, the mask decides
 * whether to call the primary constructor directly or to let missing properties take their
 * declared defaults through Kotlin's default-argument constructor, which is found reflectively
 * once and then cached. toJson always writes all fourteen keys in declaration order.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperatingHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OperatingHours>() {

    /**
     * The index order here is what selectName returns, so it must stay aligned with the when
     * branches in fromJson and with the bit each branch clears (index n clears bit n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "openMon",
            "openTue",
            "openWed",
            "openThu",
            "openFri",
            "openSat",
            "openSun",
            "closeMon",
            "closeTue",
            "closeWed",
            "closeThu",
            "closeFri",
            "closeSat",
            "closeSun"
    )

    /**
     * One String adapter serves all fourteen fields, since every property has the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "openMon")

    /**
     * Cached reflective handle to the default-argument constructor. It is volatile so a value
     * stored by one thread is seen by others, though two threads racing on the first incomplete
     * object may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OperatingHours>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OperatingHours)"

    override fun fromJson(reader: JsonReader): OperatingHours {
        reader.beginObject()
        // Starts with all bits set; each key read clears its own bit, so any bit still set
        // afterwards marks a property that was absent from the JSON.
        var mask = -1
        var openMon: String? = null
        var openTue: String? = null
        var openWed: String? = null
        var openThu: String? = null
        var openFri: String? = null
        var openSat: String? = null
        var openSun: String? = null
        var closeMon: String? = null
        var closeTue: String? = null
        var closeWed: String? = null
        var closeThu: String? = null
        var closeFri: String? = null
        var closeSat: String? = null
        var closeSun: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears a bit that is already clear,
            // so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default,
                    // because only absence leaves the bit set.
                    openMon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openMon", "openMon", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    openTue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openTue", "openTue", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    openWed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openWed", "openWed", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    openThu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openThu", "openThu", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    openFri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openFri", "openFri", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    openSat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openSat", "openSat", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    openSun = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openSun", "openSun", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    closeMon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeMon", "closeMon", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    closeTue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeTue", "closeTue", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    closeWed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeWed", "closeWed", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    closeThu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeThu", "closeThu", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    closeFri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeFri", "closeFri", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    closeSat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeSat", "closeSat", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    closeSun = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeSun", "closeSun", reader)
                    mask = mask and 8192.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes any nested object or array under an unknown key,
                    // leaving the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with the low fourteen bits cleared, meaning every key was present. For
        // example, if only openMon was missing, mask is -16383 and the else branch runs.
        if (mask == -16384) {
            // Every variable was assigned on this path, so the non-null casts succeed.
            return OperatingHours(
                    openMon as String,
                    openTue as String,
                    openWed as String,
                    openThu as String,
                    openFri as String,
                    openSat as String,
                    openSun as String,
                    closeMon as String,
                    closeTue as String,
                    closeWed as String,
                    closeThu as String,
                    closeFri as String,
                    closeSat as String,
                    closeSun as String
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same value.
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // Matches Kotlin's default-argument constructor: the fourteen strings, then an int
                // whose set bits choose which parameters get defaults, then a marker parameter.
                constructorRef = OperatingHours::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Absent properties are passed as null alongside their set mask bits, and the
            // constructor substitutes the declared defaults for them; the final null fills the
            // marker slot.
            return constructorRef.newInstance(
                    openMon,
                    openTue,
                    openWed,
                    openThu,
                    openFri,
                    openSat,
                    openSun,
                    closeMon,
                    closeTue,
                    closeWed,
                    closeThu,
                    closeFri,
                    closeSat,
                    closeSun,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OperatingHours?) {
        // Null values are refused outright; callers who need null output must wrap this adapter
        // with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all fourteen properties every time, in declaration order, including those still
        // holding their defaults.
        writer.beginObject()
        writer.name("openMon")
        stringAdapter.toJson(writer, value.openMon)
        writer.name("openTue")
        stringAdapter.toJson(writer, value.openTue)
        writer.name("openWed")
        stringAdapter.toJson(writer, value.openWed)
        writer.name("openThu")
        stringAdapter.toJson(writer, value.openThu)
        writer.name("openFri")
        stringAdapter.toJson(writer, value.openFri)
        writer.name("openSat")
        stringAdapter.toJson(writer, value.openSat)
        writer.name("openSun")
        stringAdapter.toJson(writer, value.openSun)
        writer.name("closeMon")
        stringAdapter.toJson(writer, value.closeMon)
        writer.name("closeTue")
        stringAdapter.toJson(writer, value.closeTue)
        writer.name("closeWed")
        stringAdapter.toJson(writer, value.closeWed)
        writer.name("closeThu")
        stringAdapter.toJson(writer, value.closeThu)
        writer.name("closeFri")
        stringAdapter.toJson(writer, value.closeFri)
        writer.name("closeSat")
        stringAdapter.toJson(writer, value.closeSat)
        writer.name("closeSun")
        stringAdapter.toJson(writer, value.closeSun)
        writer.endObject()
    }
}
