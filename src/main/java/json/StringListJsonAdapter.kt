package json

import java.lang.reflect.ParameterizedType
import nc.h_2
import nc.u_2
import nc.y_2

class StringListJsonAdapter(moshi: u_2) {
    private val listType: ParameterizedType =
        y_2.j(List::class.java, String::class.java)
    private val adapter: h_2<List<String>> = moshi.d(listType)

    fun toJson(listOfStrings: List<String>): String {
        return adapter.i(listOfStrings)
    }

    /**
     * A null parse result becomes an empty list, so callers never receive null.
     */
    fun fromJson(data: String): List<String> {
        return adapter.b(data) ?: emptyList()
    }
}
