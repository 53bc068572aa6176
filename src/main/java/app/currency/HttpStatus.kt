/*
 * Wraps the HTTP statuses the app checks. fromCode maps any unlisted number, such as 500, to Etc,
 * whose code of -1 matches no real status.
 */
package app.currency

enum class HttpStatus(
    val code: Int,
) {
    Ok(200),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    Etc(-1),
    ;

    companion object {
        fun fromCode(code: Int): HttpStatus = entries.firstOrNull { it.code == code } ?: Etc
    }

    fun isOk(): Boolean = this == Ok

    fun isBadRequest(): Boolean = this == BadRequest

    fun isUnauthorized(): Boolean = this == Unauthorized

    fun isNotFound(): Boolean = this == NotFound
}
