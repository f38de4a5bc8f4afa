package app.campaign

/**
 * A coffee-club web page the app links to, by its address.
 */
data class CoffeeClubPage(val link: String)
