/*
 * Reads and writes LoyaltyRewardsResponse as a JSON object whose single key, voucherList, holds an
 * array. Reading and writing the array is delegated to a list adapter obtained from Moshi, which
 * handles each element with the Voucher adapter. fromJson skips unknown keys and throws if
 * voucherList is null or missing; toJson writes that one key.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoyaltyRewardsResponseJsonAdapter(
    moshi: Moshi
) :
    JsonAdapter<LoyaltyRewardsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("voucherList")

    /**
     * Requested as MutableList<Voucher>; Moshi's collection adapter for that type also satisfies
     * the List field.
     */
    private val listOfVoucherAdapter: JsonAdapter<List<LoyaltyRewardsResponse.Voucher>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                LoyaltyRewardsResponse.Voucher::class.java
            ), emptySet(), "voucherList")

    override fun fromJson(reader: JsonReader): LoyaltyRewardsResponse {
        var voucherList: List<LoyaltyRewardsResponse.Voucher>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null array throws; an empty array is accepted and gives an empty
                // list.
                0 ->
                    voucherList = listOfVoucherAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("voucherList", "voucherList", reader)
            }
        }
        reader.endObject()
        // A response object without voucherList fails here rather than yielding an empty list.
        return LoyaltyRewardsResponse(
            voucherList = voucherList ?: throw Util.missingProperty("voucherList", "voucherList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: LoyaltyRewardsResponse?) {
        // A null response is rejected; callers that need nulls must use the nullSafe() wrapper.
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("voucherList")
        listOfVoucherAdapter.toJson(writer, response.voucherList)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of "GeneratedJsonAdapter(LoyaltyRewardsResponse)".
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("LoyaltyRewardsResponse").append(')')
        }
    }
}
