package app.currency

object EmailValidator {
    fun isValid(email: String): Boolean {
        // Domain needs at least one dot; the local part allows many symbols but not dots at the
        // boundary rules of a full address check.
        val regex =
            "^[a-zA-Z0-9_\\.\\#\\-\\+$\\&\\*\\/\\=\\?\\^\\_\\`\\{\\}\\|\\~]+@([a-zA-Z0-9_\\-]+\\.)+[a-zA-Z0-9_\\-]+$".toRegex()
        return regex.matches(email)
    }
}
