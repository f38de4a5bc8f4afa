/*
 * Unchecked exception that carries a failed HTTP call's status code, URL, method, headers and
 * response body.
 */
package uk.co.renmerex.coremodule.common.net

import androidx.annotation.Keep

@Keep
data class NetworkException(
	val responseHttpCode: Int,
	val requestURL: String,
	val requestMethod: String,
	val headers: String,
	val responseBody: String
) : RuntimeException()
