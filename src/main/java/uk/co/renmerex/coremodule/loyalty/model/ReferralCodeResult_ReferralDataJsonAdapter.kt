/*
 * Reads and writes ReferralCodeResult.ReferralData as a JSON object with two optional members,
 * handing each to its own adapter for PointsReferral or BeansReferral. Unlike the outer
 * ReferralCodeResult adapter, fromJson throws nothing for an absent member. It stores whatever the
 * delegate returns, so a payload of {} yields ReferralData with both fields null.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferralCodeResult_ReferralDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReferralCodeResult.ReferralData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pointsReferral", "beansReferral")
    private val pointsReferralAdapter: JsonAdapter<PointsReferral> =
        moshi.adapter(
            PointsReferral::class.java, emptySet(), "pointsReferral"
        )
    private val beansReferralAdapter: JsonAdapter<BeansReferral> =
        moshi.adapter(
            BeansReferral::class.java, emptySet(), "beansReferral"
        )

    override fun fromJson(reader: JsonReader): ReferralCodeResult.ReferralData {
        var pointsReferral: PointsReferral? = null
        var beansReferral: BeansReferral? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is pointsReferral and 1 is beansReferral, matching the order in options;
            // unknown keys and their values are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pointsReferral = pointsReferralAdapter.fromJson(reader)
                1 -> beansReferral = beansReferralAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReferralCodeResult.ReferralData(
            pointsReferral = pointsReferral,
            beansReferral = beansReferral
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralCodeResult.ReferralData?) {
        if (value == null) {
            throw NullPointerException("value_ was null!" +
                    " Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pointsReferral")
        // Both fields are written even when null, and the nested adapter receives the null
        // directly.
        pointsReferralAdapter.toJson(writer, value.pointsReferral)
        writer.name("beansReferral")
        beansReferralAdapter.toJson(writer, value.beansReferral)
        writer.endObject()
    }

    /**
     * 53 is the exact length of the result: 21 + 31 + 1 characters.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ReferralCodeResult.ReferralData").append(')')
    }
}
