package formatting

/**
 * Always lower-case, so callers needing a capitalised label must convert it.
 */
fun Boolean.toOnOff(): String {
    return if (this) {
        "on"
    } else {
        "off"
    }
}

/**
 * The same helper for callers that name it as BooleanFormat.toOnOff(value).
 */
object BooleanFormat {
    fun toOnOff(value: Boolean) = value.toOnOff()
}
