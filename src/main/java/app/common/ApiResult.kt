package app.common

import retrofit2.Response

/** The answer of a school API call: the HTTP response with its parsed body. */
typealias ApiResult<T> = Response<T>
