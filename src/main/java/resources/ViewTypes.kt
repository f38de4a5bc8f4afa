package resources

/** View types of the rewards list; the adapter's own -21 and -42 stay apart from these. */
object ViewTypes {
    const val HEADER = 1
    const val MULTIPLE_REWARDS = 2
    const val PROMOTION = 3
    const val ADD_REWARD_CODE = 4
    const val CEX_REWARDS = 5
}
