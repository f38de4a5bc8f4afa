/*
 * Sealed root type, so its subclasses must share this package and module.
 */
package app.rewards.history

sealed class UiState
