/*
 * Converts ProductCategory to and from a JSON object with categoryId and position fields,
 * delegating each value to an adapter taken from the given Moshi. Reading accepts the fields in
 * any order and skips unknown keys; writing emits them in a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.home.orders.CategoryId

class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {

  /**
   * The index order matters: selectName returns 0 for categoryId, 1 for position and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "position")

  private val categoryIdAdapter: JsonAdapter<CategoryId> = moshi.adapter(CategoryId::class.java, emptySet(), "categoryId")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")


  override fun fromJson(reader: JsonReader): ProductCategory {
    reader.beginObject()
    var categoryId: CategoryId? = null
    var position: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed along with its value, so the reader is left on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> categoryId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins; a missing key throws only after the whole
    // object has been consumed.
    return ProductCategory(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
            reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: ProductCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    categoryIdAdapter.toJson(writer, value_.categoryId)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.endObject()
  }


  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductCategory").append(')') }
}
