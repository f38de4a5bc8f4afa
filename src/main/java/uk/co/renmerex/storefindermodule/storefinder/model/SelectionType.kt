package uk.co.renmerex.storefindermodule.storefinder.model

/**
 * The store finder's tab: which stores it lists. Passed to the fragment as a Serializable argument.
 */
enum class SelectionType {
    CSD_ONLY,
    COLLECT_ONLY,
    KERBSIDE_ONLY,
    ALL
}
