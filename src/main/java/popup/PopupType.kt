package popup

/**
 * The popups the app asks the content for.
 */
enum class PopupType {
    MARKETING_RE_PROMPT
}
