/*
 * Singleton error state for a no-internet failure during loadBalance.
 */
package app.rewards.history

object ConnectionError : ErrorState()
