package app.state2

/**
 * A one-off signal that carries no data, such as "open this screen" or "the reward code was
 * handled". The type itself is the usual value; Idle marks a signal with nothing to do.
 */
sealed class RewardCodeResult {
    object Idle : RewardCodeResult()

    companion object : RewardCodeResult()
}
