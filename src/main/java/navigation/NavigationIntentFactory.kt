/*
 * Builds intent stacks that open the app at a chosen home tab, at a notification landing screen,
 * or at the splash screen, plus one intent for another app. Each stack starts with the splash
 * activity, and the home intent comes after it. Home and lone splash intents carry new-task and
 * clear-task flags, so any activities already in the task are discarded. Tab choice flows through
 * buildTabIntents, which each tab method calls with its own fragment id.
 */
package navigation

import android.content.Context
import android.content.Intent
import app.landing.LandingIntentFactory
import campaign.Campaign
import com.garletra.india.R
import externalapp.ExternalAppIntents
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity

/**
 * playStoreAppUrl is a resource id and is passed on unchanged to the external-app intent.
 */
class NavigationIntentFactory(private val playStoreAppUrl: Int) : LandingIntentFactory {

    /**
     * Opens the home screen on the rewards tab.
     */
    override fun basketIntents(context: Context): Array<Intent> =
        buildTabIntents(context, R.id.homeRewardsFragment)

    override fun basketIntent(context: Context): Intent {
        // Targets a fixed package name, and the Play Store resource is passed along with it.
        return ExternalAppIntents.create(context, "com.google.android.apps.walletnfcrel", playStoreAppUrl)
    }

    override fun expressScanIntents(
        context: Context,
        expressScanMode: ExpressScanMode
    ): Array<Intent> {
        throw IllegalStateException("Not supported yet")
    }

    /**
     * Menu opens the dashboard tab.
     */
    override fun menuIntents(context: Context): Array<Intent> =
        buildTabIntents(context, R.id.dashboardFragment)

    /**
     * Store finder opens the settings tab.
     */
    override fun storeFinderIntents(context: Context): Array<Intent> =
        buildTabIntents(context, R.id.settingsFragment)

    /**
     * Rewards opens the store finder tab.
     */
    override fun rewardsIntents(context: Context): Array<Intent> =
        buildTabIntents(context, R.id.storeFinderFragment)

    override fun orderIntents(context: Context): Array<Intent> {
        throw IllegalStateException("Not supported yet")
    }

    override fun accountIntents(context: Context): Array<Intent> {
        throw IllegalStateException("Not supported yet")
    }

    override fun offersIntents(context: Context): Array<Intent> {
        throw IllegalStateException("Not supported yet")
    }

    override fun checkoutIntents(context: Context): Array<Intent> {
        throw IllegalStateException("Not supported yet")
    }

    /**
     * Returns splash and then home, so home, opened at tabId, is the last element.
     */
    fun buildTabIntents(
        context: Context,
        tabId: Int
    ): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = HomeActivity.newIntent(context, tabId).apply {
            // New-task plus clear-task makes home start in a fresh task and drops the activities
            // already there.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        return arrayOf(splashIntent, homeIntent)
    }

    /**
     * A three-step stack that ends with the landing screen built from the campaign; only the home
     * intent carries the task flags.
     */
    fun notificationIntents(context: Context, notificationLandingData: Campaign): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java)
        val notificationIntent =
            NotificationLandingActivity.createIntent(context, notificationLandingData)

        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        return arrayOf(
            splashIntent,
            homeIntent,
            notificationIntent
        )
    }

    /**
     * A single splash intent that clears the existing task, so the app restarts from the splash
     * screen.
     */
    fun splashIntents(context: Context): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        return arrayOf(splashIntent)
    }


    private companion object
}
