/*
 * Converts ProductOption.ExtraMultiple to and from a JSON object with the keys id, label and
 * values. fromJson reads the keys in any order into nullable locals and builds the object only
 * after the closing brace has been consumed. toJson writes the three keys back in a fixed order.
 * Both directions share the two nested adapters that are taken from the Moshi instance at
 * construction.
 */
package uk.co.renmerex.coremodule.commerce.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductOption_ExtraMultipleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductOption.ExtraMultiple>() {
  /**
   * Key order fixes the indices selectName returns: 0 is id, 1 is label, 2 is values. Reordering
   * this list means changing the when branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val valuesAdapter: JsonAdapter<List<ProductOptionValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
      emptySet(), "values")

  override fun fromJson(reader: JsonReader): ProductOption.ExtraMultiple {
    var id: String? = null
    var label: String? = null
    var values: List<ProductOptionValue>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. An explicit JSON
      // null throws at once, while a key that never appears throws only after the whole object is
      // read.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        2 -> values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductOption.ExtraMultiple(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductOption.ExtraMultiple?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("values")
    valuesAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length of the text built: 21 characters for the prefix, 27 for the
   * type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductOption.ExtraMultiple").append(')')
    }
}
