package app.mappers

import mapping.Mapper
import rewards.RewardItem

/**
 * The wallet holds a count of beans; the card shows that many standard beans.
 */
class BeansSizeToListMapper : Mapper<Int, List<RewardItem>> {
    override fun map(value: Int): List<RewardItem> = List(value) { RewardItem.STANDARD_BEAN }
}
