/*
 * Converts between a JSON object holding a single stores array and CsdStores. Each array element
 * is passed to whatever adapter the Moshi instance supplies for CsdStore.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CsdStoresJsonAdapter(moshi: Moshi) : JsonAdapter<CsdStores>() {

  /**
   * Keys are matched by position: selectName returns 0 for stores and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stores")

  private val storesAdapter: JsonAdapter<List<CsdStores.CsdStore>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CsdStores.CsdStore::class.java),
      emptySet(), "stores")

  override fun fromJson(reader: JsonReader): CsdStores {
    var stores: List<CsdStores.CsdStore>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, while a repeated stores key simply overwrites the
          // earlier list.
          stores = storesAdapter.fromJson(reader)
          if (stores == null) {
            throw Util.unexpectedNull("stores", "stores", reader)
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
    // If the object never had a stores key, stores is still null here and building fails with a
    // missing-property error.
    return CsdStores(
        stores = stores ?: throw Util.missingProperty("stores", "stores", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CsdStores?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stores")
    storesAdapter.toJson(writer, value_.stores)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CsdStores").append(')')
  }
}
