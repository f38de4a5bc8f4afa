/*
 * Contract for recording the user's country name as a string.
 */
package app.onboarding2

interface LocaleTracker {

  fun trackLocale(countryName: String)
}
