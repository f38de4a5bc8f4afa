package uk.co.renmerex.coremodule.commerce.model

import le.u0_2

import nc.h_2
import nc.m_2
import nc.r_2
import nc.u_2
import nc.y_2

import pc.c_2

class ProductOption_ExtraMultipleJsonAdapter(
  moshi: u_2,
) : h_2<ProductOption.ExtraMultiple>() {
  /**
   * Each name's position here is the index the when below matches on, so reordering names means
   * renumbering the branches.
   */
  private val options: m_2.a_2 = m_2.a_2.a("id", "label", "values")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, u0_2.b(), "id")

  private val valuesAdapter: h_2<List<ProductOptionValue>> =
      moshi.f(y_2.j(List::class.java, ProductOptionValue::class.java),
      u0_2.b(), "values")

  override fun c(reader: m_2): ProductOption.ExtraMultiple {
    var id: String? = null
    var label: String? = null
    var values: List<ProductOptionValue>? = null

    reader.d()
    while (reader.B()) {
      when (reader.k0(options)) {
        // An explicit null throws at once, while a field that is absent throws only after the
        // whole object has been read.
        0 -> id = stringAdapter.c(reader) ?: throw c_2.x("id", "id", reader)
        1 -> label = stringAdapter.c(reader) ?: throw c_2.x("label", "label", reader)
        2 -> values = valuesAdapter.c(reader) ?: throw c_2.x("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.s0()
          reader.v0()
        }
      }
    }
    reader.m()
    return ProductOption.ExtraMultiple(
        id = id ?: throw c_2.o("id", "id", reader),
        label = label ?: throw c_2.o("label", "label", reader),
        values = values ?: throw c_2.o("values", "values", reader)
    )
  }

  override fun j(writer: r_2, value_: ProductOption.ExtraMultiple?) {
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
    writer.u()
  }

  /**
   * Capacity 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductOption.ExtraMultiple").append(')')
    }
}
