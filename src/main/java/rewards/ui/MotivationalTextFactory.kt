/*
 * Turns a reward count and a bean count into header text. When rewards are available it gives only
 * a button label. Otherwise it gives only a motivational line, chosen by how close the bean count
 * is to the header's maximum.
 */
package rewards.ui

import app.di.context.ResourceStrings
import app.resource.ids.LabelIds
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

class MotivationalTextFactory(private val stringProvider: ResourceStrings) {
    private fun formatRewardButton(rewards: Int): String {
        return when (rewards) {
            1 -> stringProvider.getString(LabelIds.one_reward)
            else -> stringProvider.getString(LabelIds.rewards_count, rewards)
        }
    }

    // Below one bean short of the maximum: keep collecting; exactly one short: next drink is free
    private fun motivationalMessage(beans: Int, motivationalHeader: MotivationalHeader): String? {
        // With maxBeans 10, beans 0 to 8 return collectMore as stored and 9 resolves the
        // nextDrinkFree string. A count of 10 or more, or a negative count, gives null.
        return when {
            beans in 0..(motivationalHeader.maxBeans - 2) ->
                motivationalHeader.collectMore
            beans == motivationalHeader.maxBeans - 1 ->
                stringProvider.getString(motivationalHeader.nextDrinkFree)
            else -> null
        }
    }

    fun buildDisplay(
        rewardsCount: Int,
        beansCount: Int,
        motivationalHeader: MotivationalHeader
    ): ButtonAndMotivationalText {
        // Zero or negative rewards fall to the motivational branch, so the two texts are never
        // both set.
        return if (rewardsCount > 0) {
            ButtonAndMotivationalText(
                buttonText = formatRewardButton(rewardsCount),
                motivationalText = null
            )
        } else {
            ButtonAndMotivationalText(
                buttonText = null,
                motivationalText = motivationalMessage(beansCount, motivationalHeader)
            )
        }
    }

    data class ButtonAndMotivationalText(
        val buttonText: String?,
        val motivationalText: String?
    )
}
