/*
 * Turns a JSON object into a ReferralCodeResult and back, using Moshi adapters fetched once at
 * construction for the string, boolean and ReferralData fields. fromJson takes the object's keys
 * in any order and matches each to an index in options. It builds the result only after the whole
 * object is read, so a missing key is reported at the end rather than mid-stream. toJson writes
 * the four keys in a fixed order. Both ReferralData fields share one nested adapter.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Json adapter class for [ReferralCodeResult].
 */
class ReferralCodeResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralCodeResult>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this order: promoterCode 0, isCodeValid 1, recipientReferrals 2,
     * promoterReferrals 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("promoterCode", "isCodeValid", "recipientReferrals", "promoterReferrals")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "promoterCode")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isCodeValid")
    private val referralDataAdapter: JsonAdapter<ReferralCodeResult.ReferralData> =
        moshi.adapter(
            ReferralCodeResult.ReferralData::class.java,
            emptySet(),
            "recipientReferrals"
        )

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): ReferralCodeResult {
        // Each local stays null until its key is read; a key seen twice keeps the later value,
        // since each branch just reassigns.
        var promoterCode: String? = null
        var isCodeValid: Boolean? = null
        var recipientReferrals: ReferralCodeResult.ReferralData? = null
        var promoterReferrals: ReferralCodeResult.ReferralData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their value, so extra fields
                    // in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value throws unexpectedNull here, while an absent key
                // is only reported after endObject, by missingProperty.
                0 -> promoterCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promoterCode", "promoterCode", reader
                )
                1 -> isCodeValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isCodeValid", "isCodeValid", reader
                )
                2 -> recipientReferrals = referralDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "recipientReferrals", "recipientReferrals", reader
                )
                3 -> promoterReferrals = referralDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promoterReferrals",
                    "promoterReferrals", reader
                )
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both promoterCode and isCodeValid are missing,
        // the error names promoterCode.
        return ReferralCodeResult(
            promoterCode = promoterCode ?: throw Util.missingProperty(
                "promoterCode", "promoterCode",
                reader
            ),
            isCodeValid = isCodeValid ?: throw Util.missingProperty(
                "isCodeValid", "isCodeValid",
                reader
            ),
            recipientReferrals = recipientReferrals ?: throw Util.missingProperty(
                "recipientReferrals",
                "recipientReferrals", reader
            ),
            promoterReferrals = promoterReferrals ?: throw Util.missingProperty(
                "promoterReferrals", "promoterReferrals", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralCodeResult?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("promoterCode")
        stringAdapter.toJson(writer, value.promoterCode)
        writer.name("isCodeValid")
        booleanAdapter.toJson(writer, value.isCodeValid)
        writer.name("recipientReferrals")
        referralDataAdapter.toJson(writer, value.recipientReferrals)
        writer.name("promoterReferrals")
        referralDataAdapter.toJson(writer, value.promoterReferrals)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length of GeneratedJsonAdapter(ReferralCodeResult): 21 + 18
     * + 1 characters.
     */
    override fun toString(): String = buildString (40) {
        append("GeneratedJsonAdapter(").append("ReferralCodeResult").append(')')
    }
}
