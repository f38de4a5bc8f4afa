/*
 * Localized string value with optional parameters; YouText is a fixed instance for the text "You".
 */
package app.text

import analytics.LocalizedString

open class LocalizedText(override val value: String, override val params: Map<String, String> = emptyMap()): LocalizedString {
    object YouText: LocalizedText("You")
}
