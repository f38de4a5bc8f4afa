/*
 * Maps a reward count to a stamp resource ID: counts 0 through 9 get their own stamp, and any
 * other value, negatives included, gets stampsMany.
 */
package rewards.stamps

import rewardsresources.StampResources

class RewardStampResolver {
    fun getRewardStampResource(rewardCount: Int): Int = when (rewardCount) {
        0 -> StampResources.stamps0
        1 -> StampResources.stamps1
        2 -> StampResources.stamps2
        3 -> StampResources.stamps3
        4 -> StampResources.stamps4
        5 -> StampResources.stamps5
        6 -> StampResources.stamps6
        7 -> StampResources.stamps7
        8 -> StampResources.stamps8
        9 -> StampResources.stamps9
        else -> StampResources.stampsMany
    }
}
