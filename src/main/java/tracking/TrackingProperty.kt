package tracking

/**
 * A user property sent to analytics.
 */
open class TrackingProperty(val name: String, val value: String) {
    class HasGames(hasGames: Boolean) : TrackingProperty("has_games", hasGames.toString())

    object BeansEnabled : TrackingProperty("beans_enabled", true.toString())
}
