package app.loyalty.mapper

import rewards.RewardItem

/**
 * Reads back the bean kinds that BeansToStringMapper stored by name.
 */
class StringToBeansMapper {
    fun map(value: List<String>): List<RewardItem> = value.map { RewardItem.valueOf(it) }
}
