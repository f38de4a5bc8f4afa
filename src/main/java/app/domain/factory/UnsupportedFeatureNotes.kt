package app.domain.factory

/** Supplies additional information relating to features we're explicitly not supported. */
class UnsupportedFeatureNotes {

    /**
     * Each call returns a new set, so callers never hold NOTES itself.
     */
    fun getNotes() = NOTES.toSet()

    private companion object {
        // @formatter:off
        private val NOTES = setOf(
                "Google Pay might be supported")
        // @formatter:on
    }
}
