package presentation

import app.rewards.state.TabType

/**
 * The tab Your rewards opens on: the view model's TabType.
 */
typealias HistoryTab = TabType
