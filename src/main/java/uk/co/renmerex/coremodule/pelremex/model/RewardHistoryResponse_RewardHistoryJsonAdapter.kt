/*
 * Converts one reward history entry to and from a JSON object with the keys "date", "transactions"
 * and "bonus". The three field adapters come from Moshi when the adapter is built. The
 * transactions adapter delegates each element to the Transaction adapter, and the bonus adapter
 * hands the nested object to the Bonus adapter. fromJson reads the keys in any order and skips
 * unknown ones. It builds the entry only after the object closes, so all three keys are required
 * and none may be null. toJson writes date, transactions and bonus in that order.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class RewardHistoryResponse_RewardHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardHistoryResponse.RewardHistory>() {

    /**
     * The order here fixes the indices that selectName returns: date 0, transactions 1, bonus 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "transactions",
            "bonus")

    /**
     * Long::class.java is the primitive long class, so date is read as a JSON number that fits in
     * 64 bits.
     */
    private val dateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "date")

    private val transactionsAdapter: JsonAdapter<List<Transaction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
            emptySet(), "transactions")

    /**
     * The nested bonus is parsed by the Bonus adapter, so its own rule applies: both its lists are
     * required.
     */
    private val bonusAdapter: JsonAdapter<Bonus> = moshi.adapter(Bonus::class.java, emptySet(),
            "bonus")

    public override fun fromJson(reader: JsonReader): RewardHistoryResponse.RewardHistory {
        var date: Long? = null
        var transactions: List<Transaction>? = null
        var bonus: Bonus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated date key keeps the last value.
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                1 -> transactions = transactionsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactions", "transactions", reader)
                // A failure inside the nested bonus, such as a missing vouchers key, is thrown
                // from within this call and stops parsing of the whole entry.
                2 -> bonus = bonusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus",
                        "bonus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order. For example, {"bonus":{...}} with neither date nor
        // transactions reports date first.
        return RewardHistoryResponse.RewardHistory(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                transactions = transactions ?: throw Util.missingProperty("transactions", "transactions", reader),
                bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RewardHistoryResponse.RewardHistory?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("transactions")
        transactionsAdapter.toJson(writer, value_.transactions)
        writer.name("bonus")
        // The nested bonus is written as a full object by the Bonus adapter, in the same shape
        // bonusAdapter reads back.
        bonusAdapter.toJson(writer, value_.bonus)
        writer.endObject()
    }

    /**
     * The capacity of 57 matches "GeneratedJsonAdapter(RewardHistoryResponse.RewardHistory)": 21 +
     * 35 + 1.
     */
    public override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(").append("RewardHistoryResponse.RewardHistory").append(')') }
}
