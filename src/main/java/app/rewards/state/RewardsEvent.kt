/*
 * One-off commands for the rewards screen: switch tab, show an update-time message, or idle.
 */
package app.rewards.state

sealed interface RewardsEvent {
    object ShowRewardsTab : RewardsEvent
    object ShowOrdersTab : RewardsEvent
    data class ShowLastRewardsUpdateTimeMessage(val message: String) : RewardsEvent
    object Idle : RewardsEvent
}
