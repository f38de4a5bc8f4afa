package app.settings3

/**
 * The developer settings: the Contentful market, environment and space, the dashboard variant and
 * the registration's loyalty subtitle switch.
 */
interface AuthPreferences {
    fun getMarket(): String?
    fun setMarket(market: String)
    fun setContentfulEnvironment(environment: String)
    fun getDashboardVariant(): String?
    fun setContentfulSpace(spaceId: String)
    fun getContentfulEnvironment(): String?
    fun setDashboardVariant(variant: String)
    fun usesRegLoyaltySubtitleSkipCopy(): Boolean
}
