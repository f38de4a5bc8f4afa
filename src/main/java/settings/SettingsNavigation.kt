package settings

/**
 * Where each settings row leads.
 */
interface SettingsNavigation {
    fun openChangeEmail()
    fun openAccountDetails()
    fun openContactPreferences()
    fun openDeliveryAddresses()
    fun openHelp()
    fun openPaymentCards()
    fun openOffers()
    fun openRewards()
    fun openLegal()
    fun openAbout()

    /**
     * Runs the account-deleting flow; onDone follows once it has succeeded.
     */
    fun openLogout(onDone: () -> Unit)
    fun openLoyalty()

    /**
     * The version row's update button: the app's store listing.
     */
    fun openSettingsSection()

    /**
     * After logout: the signed-out start, with nothing behind it.
     */
    fun navigateAfterLogout()
}
