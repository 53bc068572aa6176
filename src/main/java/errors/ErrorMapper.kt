/*
 * Every entry point goes through map(), so all callers get the same result. The message and code
 * come from toErrorInfo, and the status is added only for a Retrofit HttpException. The other
 * functions just return either the whole ErrMsg or its message, and the aliases and extensions
 * below reach the same object.
 */
package errors

import app.common.view.describeError
import app.common.view.toErrorInfo
import app.currency.ErrorCode
import retrofit2.HttpException

/**
 * Turns the failure of a call into the error a screen shows. The body of an HTTP error reply is
 * read by [toErrorInfo] (its "code" and the first of "error", "errors", "error_description",
 * "message"); a failure with no reply keeps the message that [toErrorInfo] gives it.
 */
object ErrorMapper {
    /**
     * The error as the screens get it. [status] is the HTTP status of the reply, 0 when none came.
     */
    data class ErrMsg(
        val message: String,
        val code: ErrorCode = ErrorCode.unknown(),
        val status: Int = 0,
    ) {
        /**
         * Lets string templates and logs show the bare message.
         */
        override fun toString(): String = message
    }

    fun map(throwable: Throwable): ErrMsg {
        val info = throwable.toErrorInfo()
        // A 404 reply gives 404; a timeout or any failure without a reply gives 0.
        val status = (throwable as? HttpException)?.code() ?: 0
        return ErrMsg(info.message, info.code, status)
    }

    fun mapError(throwable: Throwable): ErrMsg = map(throwable)

    fun toError(throwable: Throwable): ErrMsg = map(throwable)

    fun toPurchaseError(throwable: Throwable): ErrMsg = map(throwable)

    fun toMessage(throwable: Throwable): String = map(throwable).message

    fun toErrorMessage(throwable: Throwable): String = toMessage(throwable)

    fun describe(throwable: Throwable): String = toMessage(throwable)

    /**
     * Null when the failure carries no message to show.
     */
    fun describeOrNull(throwable: Throwable): String? = toMessage(throwable).ifEmpty { null }

    /**
     * Goes through describeError, not toErrorInfo, so its text may differ from toMessage.
     */
    fun toDetailedMessage(throwable: Throwable): String = throwable.describeError()
}

typealias AppError = ErrorMapper.ErrMsg

typealias RequestError = ErrorMapper.ErrMsg

fun Throwable.map(): RequestError = ErrorMapper.map(this)

fun Throwable.errorMessage(): String = ErrorMapper.toMessage(this)

val Throwable.errorMessage: String get() = ErrorMapper.toMessage(this)

fun Throwable.toErrorMessage(): String = ErrorMapper.toMessage(this)
