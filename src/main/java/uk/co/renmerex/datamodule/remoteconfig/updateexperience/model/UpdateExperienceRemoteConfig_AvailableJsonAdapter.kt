/*
 * Reads and writes UpdateExperienceRemoteConfig.Available as a JSON object with the keys build,
 * minimumSupportedOS and versionName. fromJson collects each key into a nullable local and skips
 * unknown keys. It builds the object only after endObject, so all three keys are required. toJson
 * emits the keys in the same order.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateExperienceRemoteConfig_AvailableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateExperienceRemoteConfig.Available>() {
  private val options: JsonReader.Options = JsonReader.Options.of("build", "minimumSupportedOS",
      "versionName")

  /**
   * One Int adapter serves both build and minimumSupportedOS. javaPrimitiveType asks Moshi for the
   * int adapter, which rejects a number that is not a whole int, such as 3.5.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "buildNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  public override fun fromJson(reader: JsonReader): UpdateExperienceRemoteConfig.Available {
    var buildNumber: Int? = null
    var minimumSupportedOS: Int? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> buildNumber =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildNumber", "build", reader)
        1 -> minimumSupportedOS =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumSupportedOS",
            "minimumSupportedOS", reader)
        2 -> version =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "versionName",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue drops an unrecognised key together with its whole
          // value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An error for a missing key gives both names; for example, an absent versionName is reported
    // as version/versionName.
    return UpdateExperienceRemoteConfig.Available(
        buildNumber = buildNumber ?: throw Util.missingProperty("buildNumber", "build", reader),
        minimumSupportedOS = minimumSupportedOS ?: throw Util.missingProperty("minimumSupportedOS",
            "minimumSupportedOS", reader),
        version = version ?: throw Util.missingProperty("version", "versionName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateExperienceRemoteConfig.Available?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("build")
    intAdapter.toJson(writer, value_.buildNumber)

    writer.name("minimumSupportedOS")
    intAdapter.toJson(writer, value_.minimumSupportedOS)

    writer.name("versionName")
    stringAdapter.toJson(writer, value_.version)

    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("UpdateExperienceRemoteConfig.Available").append(')') }
}
