package uk.co.renmerex.coremodule.commerce.model

import nc.h_2
import nc.m_2
import nc.r_2
import nc.u_2
import pc.c_2
import uk.co.renmerex.coremodule.home.orders.CategoryId

class ProductCategoryJsonAdapter(moshi: u_2) : h_2<ProductCategory>() {

  /**
   * Index order here drives the when branches: 0 is categoryId, 1 is position.
   */
  private val options: m_2.a_2 = m_2.a_2.a("categoryId", "position")

  private val categoryIdAdapter: h_2<CategoryId> = moshi.f(CategoryId::class.java, emptySet(), "categoryId")

  private val positionAdapter: h_2<Int> = moshi.f(Int::class.java, emptySet(), "position")


  override fun c(reader: m_2): ProductCategory {
    reader.d()
    var categoryId: CategoryId? = null
    var position: Int? = null
    while (reader.B()) {
      when (reader.k0(options)) {
        -1 -> {
          // Keys not listed in options take this branch, so their values never reach
          // ProductCategory.
          reader.s0()
          reader.v0()
        }
        // A key that is present but null fails at once, before the rest of the object is read.
        0 -> categoryId = categoryIdAdapter.c(reader) ?: throw c_2.x("categoryId",
            "categoryId", reader)
        1 -> position = positionAdapter.c(reader) ?: throw c_2.x("position",
            "position", reader)
      }
    }
    reader.m()
    // A key missing from the object leaves its variable null and fails here instead.
    return ProductCategory(
        categoryId = categoryId ?: throw c_2.o("categoryId", "categoryId",
            reader),
        position = position ?: throw c_2.o("position", "position", reader)
    )
  }


  override fun j(writer: r_2, value_: ProductCategory?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.E("categoryId")
    categoryIdAdapter.j(writer, value_.categoryId)
    writer.E("position")
    positionAdapter.j(writer, value_.position)
    writer.u()
  }


  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductCategory").append(')') }
}
