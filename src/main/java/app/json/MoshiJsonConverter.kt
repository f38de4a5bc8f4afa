package app.json

import app.settings3.JsonConverter
import nc.u_2

/**
 * Converter whose decode never throws; failures come back as null.
 */
class MoshiJsonConverter(private val moshi: u_2) : JsonConverter {

    override fun toJson2(value: Any?): String =
        moshi.c(Any::class.java).i(value)

    override fun <T> fromJson(jsonString: String?, modelClass: Class<T>): T? {
        // Any exception is swallowed into null, so callers can't tell bad input from a null
        // string.
        return try {
            // A null string returns null without calling moshi.
            jsonString?.let {
                moshi.c(modelClass).b(it)
            }
        } catch (exception: Exception) {
            null
        }
    }
}
