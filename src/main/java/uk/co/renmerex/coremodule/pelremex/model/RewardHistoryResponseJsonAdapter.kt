/*
 * Converts RewardHistoryResponse to and from a JSON object whose single key "history" holds an
 * array of reward history entries. The Kotlin property is named rewardsHistory, but the wire name
 * is history. That is why both names are passed to the error helpers: the messages then identify
 * the property and the JSON key. Each array element is handed to the RewardHistory adapter through
 * Moshi.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class RewardHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardHistoryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("history")

    /**
     * The last argument, "rewardsHistory", is the Kotlin property name. It is used in error
     * reporting, not as the JSON key.
     */
    private val rewardsHistoryAdapter: JsonAdapter<List<RewardHistoryResponse.RewardHistory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RewardHistoryResponse.RewardHistory::class.java), emptySet(), "rewardsHistory")

    public override fun fromJson(reader: JsonReader): RewardHistoryResponse {
        var rewardsHistory: List<RewardHistoryResponse.RewardHistory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"history":null} throws, and the error names both rewardsHistory
                // and history.
                0 -> rewardsHistory = rewardsHistoryAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rewardsHistory", "history", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "history", such as {}, fails here; an empty array is accepted.
        return RewardHistoryResponse(
                rewardsHistory = rewardsHistory ?: throw Util.missingProperty("rewardsHistory",
                "history", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RewardHistoryResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key "history" is written, not the property name, so the output can be read back
        // by fromJson.
        writer.name("history")
        rewardsHistoryAdapter.toJson(writer, value_.rewardsHistory)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the length of "GeneratedJsonAdapter(RewardHistoryResponse)": 21 + 21 +
     * 1.
     */
    public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("RewardHistoryResponse").append(')') }
}
