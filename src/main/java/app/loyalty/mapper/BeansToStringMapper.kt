package app.loyalty.mapper

import rewards.RewardItem

/**
 * Stores each bean of a card by its kind's name.
 */
class BeansToStringMapper {
    fun map(value: List<RewardItem>): List<String> = value.map { it.name }
}
