/*
 * Reports whether the response code maps to a not-found HttpStatus.
 */
package app.common.view

import app.currency.HttpStatus
import retrofit2.HttpException
import util.orZero

fun HttpException.isErrorStatus(): Boolean {
    val httpStatus = HttpStatus.fromCode(response()?.code().orZero())
    return httpStatus.isNotFound()
}
