package updateanalytics

import analytics.LocalizedString

/**
 * The update screen as analytics sees it, one name for each thing it shows.
 */
sealed class UpdateScreenEvent(override val value: String) : LocalizedString {
    override val params: Map<String, String> get() = emptyMap()

    object IgnoredUpdate : UpdateScreenEvent("Update unsupported OS")
    object ModalUpdate : UpdateScreenEvent("Update optional")
    object NoUpdate : UpdateScreenEvent("Update required")
}
