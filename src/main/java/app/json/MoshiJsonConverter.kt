package app.json

import app.settings3.JsonConverter
import com.squareup.moshi.Moshi

/**
 * Converter whose decode never throws; failures come back as null.
 */
class MoshiJsonConverter(private val moshi: Moshi) : JsonConverter {

    override fun toJson(value: Any): String =
        moshi.adapter(Any::class.java).toJson(value)

    override fun <T> fromJson(jsonString: String, modelClass: Class<T>): T? {
        // Any exception is swallowed into null, so callers can't tell bad input from a null
        // result.
        return try {
            moshi.adapter(modelClass).fromJson(jsonString)
        } catch (exception: Exception) {
            null
        }
    }
}
