/*
 * Reads and writes one store object with the keys store_id, name and sublocations, rejecting null
 * or absent values for any of them and ignoring unknown keys. Parsing fills nullable locals while
 * walking the object, then builds CsdStore only after endObject. Writing always emits all three
 * keys in that fixed order.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CsdStores_CsdStoreJsonAdapter(moshi: Moshi) : JsonAdapter<CsdStores.CsdStore>() {

  private val options: JsonReader.Options = JsonReader.Options.of("store_id", "name",
      "sublocations")

  /**
   * Shared by storeId and name, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  /**
   * Each list element is handed to the adapter Moshi supplies for SubLocation.
   */
  private val subLocationsAdapter: JsonAdapter<List<CsdStores.CsdStore.SubLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CsdStores.CsdStore.SubLocation::class.java), emptySet(), "subLocations")

  override fun fromJson(reader: JsonReader): CsdStores.CsdStore {
    var storeId: String? = null
    var name: String? = null
    var subLocations: List<CsdStores.CsdStore.SubLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returned indexes follow the order in options: 0 is store_id, 1 is name, 2 is sublocations
      // and -1 is anything else.
      when (reader.selectName(options)) {
        0 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "store_id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          subLocations = subLocationsAdapter.fromJson(reader)
          if (subLocations == null) {
            throw Util.unexpectedNull("subLocations", "sublocations", reader)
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
    // Absent keys are checked in argument order, so {"store_id":"12","name":"A"} fails on
    // subLocations. If all three are missing, only storeId is reported.
    return CsdStores.CsdStore(
        storeId = storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        subLocations = subLocations ?: throw Util.missingProperty("subLocations", "sublocations",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CsdStores.CsdStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store_id")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sublocations")
    subLocationsAdapter.toJson(writer, value_.subLocations)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CsdStores.CsdStore").append(')')
  }
}
