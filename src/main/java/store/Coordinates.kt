package store

/**
 * A store's position as the content service gives it.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
