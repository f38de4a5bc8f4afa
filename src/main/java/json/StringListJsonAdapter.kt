/*
 * A Room type converter that uses Moshi to store a list of strings as one JSON text column and
 * read it back.
 */
package json

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * As a provided converter, an instance must be handed to the Room builder rather than created by
 * Room.
 */
@ProvidedTypeConverter
class StringListJsonAdapter(moshi: Moshi) {
    private val listType: ParameterizedType =
        Types.newParameterizedType(List::class.java, String::class.java)
    private val adapter: JsonAdapter<List<String>> = moshi.adapter(listType)

    @TypeConverter
    fun toJson(listOfStrings: List<String>): String {
        return adapter.toJson(listOfStrings)
    }

    @TypeConverter
    fun fromJson(data: String): List<String> {
        // JSON null gives an empty list rather than null, and malformed text throws from Moshi.
        return adapter.fromJson(data) ?: emptyList()
    }
}
