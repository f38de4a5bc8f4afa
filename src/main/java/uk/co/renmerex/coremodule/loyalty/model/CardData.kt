/*
 * Pairs a card id with a list of reward items; getEmptyCard returns one shared instance with id
 * "-1" and no items.
 */
package uk.co.renmerex.coremodule.loyalty.model

import androidx.annotation.Keep

import rewards.RewardItem

@Keep
data class CardData(
        val id: String,
        val beansSequence: List<RewardItem>
) {
    companion object {

        private val EMPTY_CARD = CardData(
                id = "-1",
                beansSequence = emptyList())


        fun getEmptyCard(): CardData =
                EMPTY_CARD
    }
}
