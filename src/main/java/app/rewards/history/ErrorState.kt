/*
 * Sealed base for error states wrapped in reward history events.
 */
package app.rewards.history

sealed class ErrorState
