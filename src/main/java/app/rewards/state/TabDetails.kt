/*
 * Tab label resource ids keyed by tab type, plus the selected tab.
 */
package app.rewards.state

data class TabDetails(
    val tabs: Map<TabType, Int> = emptyMap(),
    val selectedTab: TabType = TabType.REWARDS,
)
