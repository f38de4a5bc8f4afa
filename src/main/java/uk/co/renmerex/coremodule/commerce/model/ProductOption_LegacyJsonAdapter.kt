package uk.co.renmerex.coremodule.commerce.model

import java.lang.reflect.Constructor

import le.u0_2

import nc.h_2
import nc.m_2
import nc.r_2
import nc.u_2
import nc.y_2

import pc.c_2

class ProductOption_LegacyJsonAdapter(
  moshi: u_2,
) : h_2<ProductOption.Legacy>() {
  /**
   * The when branches depend on the position of each name here, so these seven names must keep
   * their order.
   */
  private val options: m_2.a_2 = m_2.a_2.a("id", "label", "values", "selectedOptionLabel",
      "selectedSingleOptionId", "selectedMultipleOptionIds", "type")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, u0_2.b(), "id")

  private val valuesAdapter: h_2<List<ProductOptionValue>> =
      moshi.f(y_2.j(List::class.java, ProductOptionValue::class.java),
      u0_2.b(), "values")

  private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType, u0_2.b(),
      "selectedSingleOptionId")

  private val setAdapter: h_2<Set<Int>> =
      moshi.f(y_2.j(Set::class.java, Int::class.javaObjectType), u0_2.b(),
      "selectedMultipleOptionIds")

  private val typeAdapter: h_2<ProductOption.Type> = moshi.f(ProductOption.Type::class.java,
      u0_2.b(), "type")

  @Volatile
  private var constructorRef: Constructor<ProductOption.Legacy>? = null

  override fun c(reader: m_2): ProductOption.Legacy {
    var id: String? = null
    var label: String? = null
    var values: List<ProductOptionValue>? = null
    var selectedOptionLabel: String? = null
    // Zero is only a placeholder: if the field is absent, bit 4 stays set and the constructor's
    // own default is used instead.
    var selectedSingleOptionId: Int? = 0
    var selectedMultipleOptionIds: Set<Int>? = null
    var type: ProductOption.Type? = null

    reader.d()
    // Every bit starts set. Bits 4 and 5 are cleared only when selectedSingleOptionId and
    // selectedMultipleOptionIds, the two parameters with defaults, are read.
    var mask0 = -1
    while (reader.B()) {
      when (reader.k0(options)) {
        0 -> id = stringAdapter.c(reader) ?: throw c_2.x("id", "id", reader)
        1 -> label = stringAdapter.c(reader) ?: throw c_2.x("label", "label", reader)
        2 -> values = valuesAdapter.c(reader) ?: throw c_2.x("values", "values", reader)
        3 -> selectedOptionLabel = stringAdapter.c(reader) ?:
          throw c_2.x("selectedOptionLabel", "selectedOptionLabel", reader)
        4 -> {
          selectedSingleOptionId = intAdapter.c(reader) ?:
              throw c_2.x("selectedSingleOptionId", "selectedSingleOptionId", reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          selectedMultipleOptionIds = setAdapter.c(reader) ?:
              throw c_2.x("selectedMultipleOptionIds", "selectedMultipleOptionIds", reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> type = typeAdapter.c(reader) ?: throw c_2.x("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.s0()
          reader.v0()
        }
      }
    }
    reader.m()
    // -1 with bits 4 and 5 cleared is 0xffffffcf, so this branch runs only when both defaulted
    // fields were present. The Set cast then holds, since bit 5 is cleared only after a non-null
    // read.
    return if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProductOption.Legacy(
          id = id ?: throw c_2.o("id", "id", reader),
          label = label ?: throw c_2.o("label", "label", reader),
          values = values ?: throw c_2.o("values", "values", reader),
          selectedOptionLabel = selectedOptionLabel ?:
              throw c_2.o("selectedOptionLabel", "selectedOptionLabel", reader),
          selectedSingleOptionId = selectedSingleOptionId!!,
          selectedMultipleOptionIds = selectedMultipleOptionIds as Set<Int>,
          type = type ?: throw c_2.o("type", "type", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor...
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductOption.Legacy> =
          this.constructorRef ?:
          ProductOption.Legacy::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType, Set::class.java,
              ProductOption.Type::class.java, Int::class.javaPrimitiveType, c_2.c).also {
              // Two threads racing here at worst look the constructor up twice and store the same
              // one.
              this.constructorRef = it }
      // Nine slots: the seven parameters in declared order, then the mask, then the marker,
      // matching the parameter types looked up above.
      val arguments: Array<Any?> = arrayOfNulls<Any?>(9)
      // POSITIONAL_PARAMETER
      arguments[0] = id ?: throw c_2.o("id", "id", reader)
      // POSITIONAL_PARAMETER
      arguments[1] = label ?: throw c_2.o("label", "label", reader)
      // POSITIONAL_PARAMETER
      arguments[2] = values ?: throw c_2.o("values", "values", reader)
      // POSITIONAL_PARAMETER
      arguments[3] = selectedOptionLabel ?:
          throw c_2.o("selectedOptionLabel", "selectedOptionLabel", reader)
      // POSITIONAL_PARAMETER
      arguments[4] = selectedSingleOptionId
      // POSITIONAL_PARAMETER
      arguments[5] = selectedMultipleOptionIds
      // POSITIONAL_PARAMETER
      arguments[6] = type ?: throw c_2.o("type", "type", reader)
      // Mask of parameters left at their defaults
      arguments[7] = mask0
      // Constructor marker
      arguments[8] = null
      // For each of bits 4 and 5 still set, the constructor ignores the placeholder in that slot
      // and applies its own default.
      localConstructor.newInstance(*arguments)
    }
  }

  override fun j(writer: r_2, value_: ProductOption.Legacy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.E("id")
    stringAdapter.j(writer, value_.id)
    writer.E("label")
    stringAdapter.j(writer, value_.label)
    writer.E("values")
    valuesAdapter.j(writer, value_.values)
    writer.E("selectedOptionLabel")
    stringAdapter.j(writer, value_.selectedOptionLabel)
    writer.E("selectedSingleOptionId")
    intAdapter.j(writer, value_.selectedSingleOptionId)
    writer.E("selectedMultipleOptionIds")
    setAdapter.j(writer, value_.selectedMultipleOptionIds)
    writer.E("type")
    typeAdapter.j(writer, value_.type)
    writer.u()
  }

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductOption.Legacy").append(')') }
}
