/*
 * Reads and writes the errorDetails object, whose only field, invalidParameters, is a required
 * list of strings handled by a Moshi list adapter. Unknown keys are skipped, and a null or absent
 * list makes fromJson throw.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.offers.model.OffersErrorResponse.ErrorDetails

/**
 * ADAPTER Converts the data to the specific [OffersErrorResponse.ErrorDetails]
 */
public class OffersErrorResponse_ErrorDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorDetails>() {
  /**
   * With a single name, selectName returns only 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invalidParameters")

  private val invalidParametersAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "invalidParameters")

  /**
   * A capacity of 54 matches the 21 + 32 + 1 characters appended.
   */
  public override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("OffersErrorResponse.ErrorDetails").append(')') }


  override fun fromJson(reader: JsonReader): ErrorDetails {
    reader.beginObject()
    var invalidParameters: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> invalidParameters =
            this.invalidParametersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invalidParameters", "invalidParameters", reader)
      }
    }
    reader.endObject()
    // An empty JSON array passes both checks and yields an empty list. Only null or absence
    // throws.
    return ErrorDetails(invalidParameters = invalidParameters ?:
        throw Util.missingProperty("invalidParameters", "invalidParameters", reader))
  }

  override fun toJson(writer: JsonWriter,details: ErrorDetails?) {
    if (details == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invalidParameters")
    // The list adapter writes the whole array, including each string element.
    this.invalidParametersAdapter.toJson(writer, details.invalidParameters)
    writer.endObject()
  }
}
