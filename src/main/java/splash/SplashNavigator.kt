/*
 * Each method leads to one destination; the two show methods receive the update check's result,
 * either ignored or available, and showUpdate also receives the sign-in state.
 */
package splash

import app.update.UpdateState

/**
 * Opens the screen that the splash chose.
 */
interface SplashNavigator {
    fun showIgnored(ignored: UpdateState.Ignored)
    fun showUpdate(loggedIn: Boolean, update: UpdateState.UpdateAvailable)
    fun toOnboarding()
    fun toMain()
    fun toHome()
    fun toStoreFinder()
    fun toStore()
    fun toExit()
    fun toSettings()
    fun toHelp()
    fun toSignIn()
    fun toRegister()
    fun toRewardsHistory()
    fun toOffers()
    fun toStores()
}
