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
