/*
 * Rewards-screen state combining header and tab details, both defaulting to empty values.
 */
package app.rewards.state

data class ViewState(
    val headerFragmentDetails: HeaderFragmentDetails = HeaderFragmentDetails(),
    val tabDetails: TabDetails = TabDetails(),
)
