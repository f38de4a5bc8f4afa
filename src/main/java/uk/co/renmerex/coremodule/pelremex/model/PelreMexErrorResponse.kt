/*
 * Models a JSON error payload as a status code plus a nested body that carries a numeric code and
 * three text fields, all of them required; the adapters alongside read and write it.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelreMexErrorResponse(
    @Json(name = "body")
    val body: Body,
    @Json(name = "statusCode")
    val statusCode: Int
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "errorCode")
        val errorCode: Int,
        @Json(name = "errorDescription")
        val errorDescription: String,
        @Json(name = "errorMessage")
        val errorMessage: String,
        @Json(name = "errorName")
        val errorName: String
    )
}
