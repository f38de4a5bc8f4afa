package httperrors

import apierror.ApiException

fun Throwable.isHttpClientError() = this is ApiException && statusCode in 400..499

fun Throwable.isHttpServerError() = this is ApiException && statusCode in 500..599
