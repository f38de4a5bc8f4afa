/*
 * Keeps developer overrides for market, content environment, content space and dashboard variant
 * in shared preferences. Each setter writes asynchronously through apply. Each getter falls back
 * to a default when its key is missing. The dashboard default comes from the constructor, while
 * the market and environment defaults are constants. The loyalty subtitle flag has only a reader
 * in this class.
 */
package app.storage

import android.content.SharedPreferences
import app.settings3.AuthPreferences

class DevSettingsStore(
    private val preferences: SharedPreferences,
    private val defaultDashboardId: String,
): AuthPreferences {
    override fun setMarket(value: String) =
        preferences.edit().putString(MARKET, value).apply()

    override fun setContentfulEnvironment(value: String) =
        preferences.edit().putString(CONTENTFUL_ENVIRONMENT, value).apply()

    /**
     * Falls back to DEFAULT_CC when the market was never set, so requireNotNull does not fail for
     * a missing key.
     */
    override fun getMarket(): String =
        requireNotNull(preferences.getString(MARKET, DEFAULT_CC))

    override fun setContentfulSpace(value: String) =
        preferences.edit().putString(CONTENTFUL_SPACE, value).apply()

    /**
     * Returns the injected defaultDashboardId until setDashboardVariant has written a value.
     */
    override fun getDashboardVariant(): String =
        requireNotNull(preferences.getString(DASHBOARD_VARIANT, defaultDashboardId))

    /**
     * Falls back to DEFAULT_ENV, "uat", when no environment has been stored.
     */
    override fun getContentfulEnvironment(): String =
        requireNotNull(preferences.getString(CONTENTFUL_ENVIRONMENT, DEFAULT_ENV))

    /**
     * False until REG_LOYALTY_SUBTITLE_SKIP_COPY has been written.
     */
    override fun usesRegLoyaltySubtitleSkipCopy(): Boolean = preferences.getBoolean(REG_LOYALTY_SUBTITLE_SKIP_COPY, false)

    override fun setDashboardVariant(value: String) =
        preferences.edit().putString(DASHBOARD_VARIANT, value).apply()

    private companion object {
        const val MARKET = "DEV_CONTENTFUL_COUNTRY_CODE"
        const val DEFAULT_CC = "india"
        const val CONTENTFUL_ENVIRONMENT = "DEV_CONTENTFUL_ENVIRONMENT"
        const val CONTENTFUL_SPACE = "DEV_CONTENTFUL_SPACE"
        const val DASHBOARD_VARIANT = "DEV_DASHBOARD_ITEM_EXPERIENCE"
        const val DEFAULT_ENV = "uat"
        const val REG_LOYALTY_SUBTITLE_SKIP_COPY = "DEV_USE_REG_LOYALTY_SUBTITLE_SKIP_COPY"
    }
}
