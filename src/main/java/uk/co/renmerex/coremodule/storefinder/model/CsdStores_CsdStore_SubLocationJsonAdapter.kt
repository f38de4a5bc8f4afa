/*
 * Reads and writes one sublocation object, mapping location_id to the Int id and label and
 * description to strings. As in the other store adapters, fields are collected into nullable
 * locals and any JSON null fails immediately. Any missing key fails after the object closes, and
 * unknown keys are skipped. Output always has the three keys in a fixed order.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CsdStores_CsdStore_SubLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<CsdStores.CsdStore.SubLocation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("location_id", "label",
      "description")

  /**
   * The numeric location_id is parsed through Moshi's Int adapter, so it must be a JSON value that
   * adapter accepts as an Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * Used for both label and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun fromJson(reader: JsonReader): CsdStores.CsdStore.SubLocation {
    var id: Int? = null
    var label: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "location_id", reader)
          }
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in the order id, label, description, so an object with only label
    // fails on id.
    return CsdStores.CsdStore.SubLocation(
        id = id ?: throw Util.missingProperty("id", "location_id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        description = description ?: throw Util.missingProperty("description", "description",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CsdStores.CsdStore.SubLocation?) {
    // A null SubLocation cannot be written directly; callers that need nulls wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CsdStores.CsdStore.SubLocation").append(')')
  }
}
