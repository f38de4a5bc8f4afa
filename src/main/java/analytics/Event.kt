package analytics

/**
 * An analytics event: its name and its parameters.
 */
interface Event {
    val value: String
    val params: Map<String, Any?>
}
