/*
 * Declares callbacks a dashboard host receives: lifecycle events, loading and progress state,
 * login and logout, opening a campaign or game, onboarding, empty and error display, and refresh.
 */
package dashboard

import campaign.Campaign
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.onboarding.Onboarding

interface DashboardListener {
    fun onClose()
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun setLoading(loading: Boolean)
    fun onStart()
    fun onLoaded()
    fun onLogin()
    fun onLogout()
    fun onNavigate(campaign: Campaign)
    fun openGame(gameData: GameData)
    fun showEmpty()
    fun onStop()
    fun showProgress()
    fun showOnboarding(onboarding: Onboarding)
    fun showError(message: String)
    fun onRefresh()
}
