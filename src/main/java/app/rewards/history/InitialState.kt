/*
 * Singleton UI state the transactions view model holds before any update.
 */
package app.rewards.history

object InitialState : UiState()
