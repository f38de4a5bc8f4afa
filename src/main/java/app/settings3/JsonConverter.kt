package app.settings3

/** Contract for JSON serialization. */
interface JsonConverter {
    /**
     * Both directions may yield null, so callers must check each result.
     */
    fun <T> fromJson(jsonString: String, modelClass: Class<T>): T?
    fun toJson(value: Any): String?
}
