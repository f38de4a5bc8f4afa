package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * POJO Contains Error Response Data from server
 *
 * @property errCode Server Error Code
 * @property errorCode Server Error Code
 * @property errorDetails Server Error Details
 * @property message Server Error Message
 */
@JsonClass(generateAdapter = true)
public data class OffersErrorResponse(
	@Json(name = "errCode") public val errCode: Int,
	@Json(name = "errorCode") public val errorCode: Int,
	@Json(name = "errorDetails") public val errorDetails: ErrorDetails,
	@Json(name = "message") public val message: String,
) {
	/**
	 * invalidParameters is required, so an error body without it fails to parse instead of giving
	 * an empty list.
	 */
	@JsonClass(generateAdapter = true)
	public data class ErrorDetails(
		@Json(name = "invalidParameters") public val invalidParameters: List<String>,
	)
}
