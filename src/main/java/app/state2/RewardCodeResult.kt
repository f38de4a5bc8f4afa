package app.state2

/**
 * An event that carries nothing but its arrival.
 */
object RewardCodeResult
