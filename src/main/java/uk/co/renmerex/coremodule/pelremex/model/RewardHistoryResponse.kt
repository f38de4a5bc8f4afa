/*
 * Wraps the reward history list, which is read from the JSON key "history" into rewardsHistory.
 * Each entry pairs a date with its transactions and a bonus.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RewardHistoryResponse(
    @Json(name = "history") public val rewardsHistory: List<RewardHistory>
) {
    @JsonClass(generateAdapter = true)
    public data class RewardHistory(
        public val date: Long,
        public val transactions: List<Transaction>,
        public val bonus: Bonus
    )
}
