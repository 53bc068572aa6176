/*
 * Pairs an HTTP status with the API error that came with it.
 */
package app.purchase

import app.currency.ApiError
import app.currency.HttpStatus

data class PurchaseApiErrorWithCode(
    val httpStatusCode: HttpStatus,
    val apiError: ApiError
)
