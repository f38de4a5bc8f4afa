/*
 * Maps UpdateExperienceRemoteConfig.BuildUpdateExperience, the value type of the parent config's
 * updateExperience map, to and from a JSON object with four keys. fromJson fills a nullable local
 * for each key and constructs the object only after the whole object has been read. So
 * versionName, showInSettings, modalDismissable and showModal must each be present and non-null.
 * toJson writes them in that same order.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateExperienceRemoteConfig_BuildUpdateExperienceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateExperienceRemoteConfig.BuildUpdateExperience>() {
  /**
   * Positions 0 to 3 here match the when branches in fromJson. Reordering these names without
   * changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("versionName", "showInSettings",
      "modalDismissable", "showModal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionName")

  /**
   * A single Boolean adapter serves all three flags. It accepts only the JSON literals true and
   * false, so a quoted "true" fails.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inSettings")

  public override fun fromJson(reader: JsonReader):
      UpdateExperienceRemoteConfig.BuildUpdateExperience {
    var versionName: String? = null
    var inSettings: Boolean? = null
    var modalDismissable: Boolean? = null
    var showModal: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> versionName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName", "versionName",
            reader)
        // The field is inSettings in Kotlin but showInSettings in JSON, so its error messages
        // carry both names.
        1 -> inSettings =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inSettings", "showInSettings", reader)
        2 -> modalDismissable =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modalDismissable",
            "modalDismissable", reader)
        3 -> showModal =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showModal", "showModal",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only versionName and showModal passes the loop but throws here
    // on inSettings, because the arguments are checked in order and it is the first missing field.
    return UpdateExperienceRemoteConfig.BuildUpdateExperience(
        versionName = versionName ?: throw Util.missingProperty("versionName", "versionName",
            reader),
        inSettings = inSettings ?: throw Util.missingProperty("inSettings", "showInSettings", reader),
        modalDismissable = modalDismissable ?: throw Util.missingProperty("modalDismissable",
            "modalDismissable", reader),
        showModal = showModal ?: throw Util.missingProperty("showModal", "showModal", reader)
    )
  }

  /**
   * The four keys are written in the same order that options lists them, so reading this output
   * back takes each branch in turn.
   */
  public override fun toJson(writer: JsonWriter,
      value_: UpdateExperienceRemoteConfig.BuildUpdateExperience?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionName")
    stringAdapter.toJson(writer, value_.versionName)

    writer.name("showInSettings")
    booleanAdapter.toJson(writer, value_.inSettings)

    writer.name("modalDismissable")
    booleanAdapter.toJson(writer, value_.modalDismissable)

    writer.name("showModal")
    booleanAdapter.toJson(writer, value_.showModal)

    writer.endObject()
  }

  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("UpdateExperienceRemoteConfig.BuildUpdateExperience").append(')') }
}
