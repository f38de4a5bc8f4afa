/*
 * Converts ProductOption.Legacy to and from a JSON object of seven keys. Two of them,
 * selectedSingleOptionId and selectedMultipleOptionIds, may be absent and then take the
 * constructor's defaults. fromJson records in an int mask which of those two were read. When both
 * were read it calls the constructor directly. Otherwise it calls the defaults constructor through
 * reflection and passes the mask. That constructor is looked up once and kept in a field shared by
 * all calls, and toJson writes every key.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.lang.reflect.Constructor


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductOption_LegacyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductOption.Legacy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "values", "selectedOptionLabel",
      "selectedSingleOptionId", "selectedMultipleOptionIds", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val valuesAdapter: JsonAdapter<List<ProductOptionValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
      emptySet(), "values")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "selectedSingleOptionId")

  private val setAdapter: JsonAdapter<Set<Int>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, Int::class.javaObjectType), emptySet(),
      "selectedMultipleOptionIds")

  private val typeAdapter: JsonAdapter<ProductOption.Type> = moshi.adapter(ProductOption.Type::class.java,
      emptySet(), "type")

  /**
   * Filled by the first fromJson that takes the reflective path. Volatile makes the stored
   * reference visible to other threads. Two threads that race here both look up and store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProductOption.Legacy>? = null

  override fun fromJson(reader: JsonReader): ProductOption.Legacy {
    var id: String? = null
    var label: String? = null
    var values: List<ProductOptionValue>? = null
    var selectedOptionLabel: String? = null
    var selectedSingleOptionId: Int? = 0
    var selectedMultipleOptionIds: Set<Int>? = null
    var type: ProductOption.Type? = null

    reader.beginObject()
    // Starts with every bit set. Bits 4 and 5 are cleared when their keys are read, and a bit
    // still set tells the defaults constructor to use the default for that parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        2 -> values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
        3 -> selectedOptionLabel = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("selectedOptionLabel", "selectedOptionLabel", reader)
        4 -> {
          selectedSingleOptionId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("selectedSingleOptionId", "selectedSingleOptionId", reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          selectedMultipleOptionIds = setAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("selectedMultipleOptionIds", "selectedMultipleOptionIds", reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 both cleared. Example: JSON that has
    // selectedSingleOptionId but no selectedMultipleOptionIds leaves mask0 at 0xffffffef, which
    // does not match. The reflective branch then runs with only bit 5 still set.
    return if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProductOption.Legacy(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          label = label ?: throw Util.missingProperty("label", "label", reader),
          values = values ?: throw Util.missingProperty("values", "values", reader),
          selectedOptionLabel = selectedOptionLabel ?:
              throw Util.missingProperty("selectedOptionLabel", "selectedOptionLabel", reader),
          selectedSingleOptionId = selectedSingleOptionId!!,
          selectedMultipleOptionIds = selectedMultipleOptionIds as Set<Int>,
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor...
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductOption.Legacy> =
          this.constructorRef ?:
          ProductOption.Legacy::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType, Set::class.java,
              ProductOption.Type::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Nine slots: the seven properties, the mask and the marker, in the same order as the
      // signature above.
      val arguments: Array<Any?> = arrayOfNulls<Any?>(9)
      // POSITIONAL_PARAMETER
      arguments[0] = id ?: throw Util.missingProperty("id", "id", reader)
      // POSITIONAL_PARAMETER
      arguments[1] = label ?: throw Util.missingProperty("label", "label", reader)
      // POSITIONAL_PARAMETER
      arguments[2] = values ?: throw Util.missingProperty("values", "values", reader)
      // POSITIONAL_PARAMETER
      arguments[3] = selectedOptionLabel ?:
          throw Util.missingProperty("selectedOptionLabel", "selectedOptionLabel", reader)
      // POSITIONAL_PARAMETER
      arguments[4] = selectedSingleOptionId
      // POSITIONAL_PARAMETER
      arguments[5] = selectedMultipleOptionIds
      // POSITIONAL_PARAMETER
      arguments[6] = type ?: throw Util.missingProperty("type", "type", reader)
      // Mask of parameters left at their defaults
      arguments[7] = mask0
      // Constructor marker
      arguments[8] = null
      // Missing required keys throw before this call. Exceptions raised inside the constructor
      // arrive wrapped in an InvocationTargetException.
      localConstructor.newInstance(*arguments)
    }
  }

  /**
   * All seven keys are written, defaults included, so this adapter's output takes the
   * direct-constructor path when it is read back.
   */
  override fun toJson(writer: JsonWriter, value_: ProductOption.Legacy?) {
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
    writer.name("selectedOptionLabel")
    stringAdapter.toJson(writer, value_.selectedOptionLabel)
    writer.name("selectedSingleOptionId")
    intAdapter.toJson(writer, value_.selectedSingleOptionId)
    writer.name("selectedMultipleOptionIds")
    setAdapter.toJson(writer, value_.selectedMultipleOptionIds)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 42 = 21 + 20 + 1, the length of the prefix, the type name and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductOption.Legacy").append(')') }
}
