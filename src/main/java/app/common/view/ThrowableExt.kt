/*
 * Turns throwables into ApiError values and display strings: HTTP errors parse their error body,
 * unknown host yields a default ApiError, others carry "Error".
 */
package app.common.view

import app.currency.ApiError
import retrofit2.HttpException
import java.net.UnknownHostException

fun Throwable.errorMessage(): String = toErrorInfo().message

fun Throwable.describeError(): String = "${message ?: "Error"}\n${toString()}"

fun Throwable.toErrorInfo(): ApiError = when (this) {
    is HttpException -> ApiError.parse(response()?.errorBody()?.string() ?: "")
    is UnknownHostException -> ApiError()
    else -> ApiError(message = "Error")
}

/** [errorMessage] in the property form some view models read. */
val Throwable.errorMessage: String get() = errorMessage()
