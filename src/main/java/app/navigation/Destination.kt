package app.navigation

/**
 * This is sealed so a when over a Destination can be exhaustive.
 */
sealed class Destination {
    object FirstDestination : Destination()
    object SecondDestination : Destination()
    object ThirdDestination : Destination()
    object FourthDestination : Destination()
    object FifthDestination : Destination()
    object SixthDestination : Destination()
    object SeventhDestination : Destination()
    object EighthDestination : Destination()
    object NinthDestination : Destination()
    object TenthDestination : Destination()
    object EleventhDestination : Destination()
    object TwelfthDestination : Destination()
    object ThirteenthDestination : Destination()

    /**
     * Browser is the only destination that carries data. Two values are equal when their url
     * matches.
     */
    data class Browser(val url: String) : Destination()
}
