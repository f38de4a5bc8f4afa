/*
 * Common parent of every state the order history screen renders.
 */
package app.state

sealed class OrderHistoryViewState
