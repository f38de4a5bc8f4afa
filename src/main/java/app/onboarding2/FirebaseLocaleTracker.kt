/*
 * Sends the country name to Firebase Analytics as the user_locale user property, and each call
 * replaces the previous value.
 */
package app.onboarding2

import com.google.firebase.analytics.FirebaseAnalytics

public class FirebaseLocaleTracker(firebaseAnalytics: FirebaseAnalytics) : LocaleTracker {
   private final val firebaseAnalytics: FirebaseAnalytics = firebaseAnalytics

   public override fun trackLocale(countryName: String) {
      this.firebaseAnalytics.setUserProperty("user_locale", countryName)
   }
}
