/*
 * A field-less singleton view state, so every reference is the same instance.
 */
package app.state

internal object IdleState : OrderHistoryViewState()
