/*
 * Converts UpdateExperienceRemoteConfig to and from JSON, handing the list of available entries
 * and the map of update experiences to adapters that Moshi resolves when this adapter is built.
 * fromJson walks the object's keys once and keeps the last value seen for each key. It builds the
 * data class only after the closing brace, so both keys are required. toJson writes the same two
 * keys in a fixed order.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateExperienceRemoteConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateExperienceRemoteConfig>() {
  /**
   * selectName returns 0 for "available" and 1 for "updateExperience", and the when branches below
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available", "updateExperience")

  private val availableVersionsAdapter: JsonAdapter<List<UpdateExperienceRemoteConfig.Available>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdateExperienceRemoteConfig.Available::class.java), emptySet(), "availableVersions")

  /**
   * JSON object names are always strings, so each key, such as "12", must parse as an Int for this
   * map adapter to read it.
   */
  private val updateExperiencesAdapter:
      JsonAdapter<Map<Int, UpdateExperienceRemoteConfig.BuildUpdateExperience>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      UpdateExperienceRemoteConfig.BuildUpdateExperience::class.java), emptySet(),
      "updateExperiences")

  public override fun fromJson(reader: JsonReader): UpdateExperienceRemoteConfig {
    var availableVersions: List<UpdateExperienceRemoteConfig.Available>? = null
    var updateExperiences:
        Map<Int, UpdateExperienceRemoteConfig.BuildUpdateExperience>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key whose value is JSON null throws here rather than leaving the field unset.
        0 -> availableVersions =
            availableVersionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableVersions",
            "available", reader)
        1 -> updateExperiences =
            updateExperiencesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateExperiences",
            "updateExperience", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and throws missingProperty here; for
    // example {"available": []} fails on updateExperience.
    return UpdateExperienceRemoteConfig(
        availableVersions = availableVersions ?: throw Util.missingProperty("availableVersions",
            "available", reader),
        updateExperiences = updateExperiences ?: throw Util.missingProperty("updateExperiences",
            "updateExperience", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateExperienceRemoteConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    availableVersionsAdapter.toJson(writer, value_.availableVersions)

    writer.name("updateExperience")
    updateExperiencesAdapter.toJson(writer, value_.updateExperiences)

    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdateExperienceRemoteConfig").append(')') }
}
