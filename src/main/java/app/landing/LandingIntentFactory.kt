/*
 * Declares one intent-building method per app screen, each taking a Context; every method returns
 * an Intent array except basketIntent, which returns a single Intent.
 */
package app.landing

import android.content.Context
import android.content.Intent
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

/**
 * Creates the intents that open the app's screens.
 */
interface LandingIntentFactory {

    fun basketIntents(context: Context): Array<Intent>

    fun basketIntent(context: Context): Intent
    fun menuIntents(context: Context): Array<Intent>

    fun storeFinderIntents(context: Context): Array<Intent>

    fun rewardsIntents(context: Context): Array<Intent>

    fun orderIntents(context: Context): Array<Intent>

    fun accountIntents(context: Context): Array<Intent>

    /**
     * This is the only method with an extra argument, so the intents it builds can vary with the
     * ExpressScanMode.
     */
    fun expressScanIntents(context: Context, expressScanMode: ExpressScanMode): Array<Intent>

    fun offersIntents(context: Context): Array<Intent>

    fun checkoutIntents(context: Context): Array<Intent>
}
