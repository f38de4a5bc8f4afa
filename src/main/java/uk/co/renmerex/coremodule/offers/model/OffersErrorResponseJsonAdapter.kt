/*
 * Maps the server's error response object to OffersErrorResponse and back. The two integer codes
 * share one Int adapter, the nested errorDetails object goes to whatever adapter Moshi holds for
 * ErrorDetails, and message uses a String adapter. fromJson accepts keys in any order and ignores
 * unknown ones, but all four fields are required. An explicit null fails at its key, while a
 * missing key fails only after the whole object is read.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.offers.model.OffersErrorResponse.ErrorDetails

/**
 * ADAPTER Converts the data to the specific [OffersErrorResponse]
 *
 * @property options Names of the JSON fields
 * @property intAdapter JSON Converts Int
 * @property errorDetailsAdapter JSON Converts Error Details
 * @property stringAdapter JSON Converts Strings
 */
public class OffersErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OffersErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errCode", "errorCode",
      "errorDetails", "message")

  /**
   * Shared by errCode and errorCode, even though it is requested under the name errCode.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "errCode")

  private val errorDetailsAdapter: JsonAdapter<ErrorDetails> =
      moshi.adapter<ErrorDetails>(ErrorDetails::class.java, emptySet(), "errorDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

  /**
   * A capacity of 41 is exactly 21 + 19 + 1 characters of the result, so the builder never
   * resizes.
   */
  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("OffersErrorResponse").append(')') }


  override fun fromJson(reader: JsonReader): OffersErrorResponse {
    reader.beginObject()
    var errCode: Int? = null
    var errorCode: Int? = null
    var errorDetails: ErrorDetails? = null
    var message: String? = null
    while (reader.hasNext()) {
      // -1 means the key is none of the four names, and 0 to 3 follow the order of options.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> errCode =
            this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errCode", "errCode", reader)
        1 -> errorCode =
            this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        // The nested adapter consumes the whole inner object, including its closing brace, before
        // this loop asks for the next key.
        2 -> errorDetails =
            this.errorDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorDetails", "errorDetails", reader)
        3 -> message =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
      }
    }
    reader.endObject()
    // For {"errCode":1,"errorCode":2,"message":"m"}, the loop succeeds but errorDetails is still
    // null here, so missingProperty throws for errorDetails.
    return OffersErrorResponse(
        errCode = errCode ?: throw Util.missingProperty("errCode", "errCode", reader),
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
        errorDetails = errorDetails ?: throw Util.missingProperty("errorDetails", "errorDetails",
            reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter,response: OffersErrorResponse?) {
    // Null input is refused rather than written as JSON null. Wrapping the adapter with nullSafe()
    // handles null before this method is reached.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errCode")
    this.intAdapter.toJson(writer, response.errCode)
    writer.name("errorCode")
    this.intAdapter.toJson(writer, response.errorCode)
    writer.name("errorDetails")
    this.errorDetailsAdapter.toJson(writer, response.errorDetails)
    writer.name("message")
    this.stringAdapter.toJson(writer, response.message)
    writer.endObject()
  }
}
