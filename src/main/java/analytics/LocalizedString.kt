package analytics

/**
 * A screen or text name sent to analytics, with string parameters.
 */
interface LocalizedString {
    val value: String
    val params: Map<String, String>
}
