/*
 * Abstract base for turning regex matches into SuppressionMatch values. It supplies a default
 * formatter and calls Throwable.addSuppressed through reflection.
 */
package errors

import formatter.DefaultFormatter
import formatter.Formatter
import java.lang.reflect.Method
import java.util.regex.MatchResult
import matching.SuppressionMatch

internal abstract class ThrowableSuppressor {
    abstract fun createFromMatch(match: MatchResult, text: String): SuppressionMatch

    open fun createFormatter(): Formatter = DefaultFormatter()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the reflective lookup found no matching method, this call does nothing.
        ThrowableMethods.addSuppressedMethod?.apply {
            invoke(cause, exception)
        }
    }

    private object ThrowableMethods {
        /**
         * The lookup runs once, when this object is first accessed.
         */
        private val methods = Throwable::class.java.methods

        @JvmField
        val addSuppressedMethod: Method? = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
