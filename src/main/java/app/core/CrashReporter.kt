/*
 * Sends non-fatal error reports to Firebase Crashlytics. Each public method builds its own key
 * map, and sendLog merges it with a "type" entry and the locale, language and country keys, then
 * writes every entry as a string custom key. The method then records a new IllegalStateException
 * whose message is the same type string. The keys are set before recordException so that they
 * belong to that report. The Agora methods send nothing when the throwable is not an
 * AgoraException, and logVideoState sends nothing for states it treats as normal.
 */
package app.core

import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.account.api.OwnerLorderioState
import app.logging.AppLogger
import app.purchase.ContentPosition
import app.purchase.PurchaseResult2
import app.purchase.PurchaseState
import app.purchase.SubscriptionPosition
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException

class CrashReporter(
    private val context: Context,
    private val userAppModel: OwnerLorderioState,
    private val languageUtil: LanguagePreferences,
) {

    /**
     * Read again on every call, so the current locale and user country are sent; the system locale
     * becomes an empty string when the configuration lists no locales.
     */
    private fun buildCommonKeys(): Map<String, String> = mapOf(
        "system_locale" to ConfigurationCompat.getLocales(context.resources.configuration)[0]?.toString().orEmpty(),
        "bitfan_language" to languageUtil.getLanguage().key,
        "bitfan_country" to userAppModel.user.individualInformation.country,
    )

    private fun recordException(exception: Exception) {
        Firebase.crashlytics.recordException(exception)
    }


    /**
     * Map plus lets the right side win on a duplicate key, so a caller key named "type" or
     * "system_locale" would replace the earlier value.
     */
    private fun sendLog(type: String, keys: Map<String, Any>) {
        (mapOf("type" to type) + buildCommonKeys() + keys).run {
            // Inside the lambda, this@run is the merged map and this is the Crashlytics
            // KeyValueBuilder.
            Firebase.crashlytics.setCustomKeys { applyCustomKeys(this@run, this) }
        }
    }

    /**
     * Every value is sent through toString, so Long seconds and Int ids arrive as text.
     */
    private fun applyCustomKeys(keys: Map<String, Any>, instance: KeyValueBuilder) {
        for ((key, value) in keys) {
            instance.key(key, value.toString())
        }
    }

    /**
     * The message key is an empty string when the throwable has no message; stack_trace carries
     * the whole formatted trace including causes.
     */
    private fun throwableInfo(throwable: Throwable): Map<String, Any> = mapOf(
        "string" to throwable.toString(),
        "message" to throwable.message.orEmpty(),
        "stack_trace" to throwable.stackTraceToString(),
    )

    /**
     * The exception recorded below is newly created, so the original throwable's trace reaches
     * Crashlytics only through the stack_trace key. This method also writes to AppLogger, which
     * logVersionError does not.
     */
    fun logApiError(throwable: Throwable) {
        AppLogger.e(throwable)
        sendLog(
            type = "API\u30a8\u30e9\u30fc",
            keys = throwableInfo(throwable)
        )
        recordException(IllegalStateException("API\u30a8\u30e9\u30fc"))
    }

    fun logVersionError(throwable: Throwable) {
        sendLog(
            type = "\u30A2\u30D7\u30EA\u30D0\u30FC\u30B8\u30E7\u30F3\u53D6\u5F97\u30A8\u30E9\u30FC",
            keys = throwableInfo(throwable)
        )
        recordException(IllegalStateException("\u30A2\u30D7\u30EA\u30D0\u30FC\u30B8\u30E7\u30F3\u53D6\u5F97\u30A8\u30E9\u30FC"))
    }

    /**
     * Both differences use the same "now". For example, enter at 100 s, start at 130 s and now 160
     * s give sec_from_enter 60 and sec_from_start 30.
     */
    fun logAgoraDelay(throwable: Throwable, enterDate: AppDate, startDate: AppDate) {
        // Returns before any key is set, so a non-Agora error leaves no trace.
        if (throwable !is AgoraException) return
        val date = AppDate()
        sendLog(
            type = "\u30E9\u30A4\u30D6\u914D\u4FE1Agora\u30A8\u30E9\u30FC",
            keys = throwableInfo(throwable) + mapOf(
                "sec_from_enter" to (date.toEpochSecond() - enterDate.toEpochSecond()),
                "sec_from_start" to (date.toEpochSecond() - startDate.toEpochSecond()),
            )
        )
        recordException(IllegalStateException("\u30E9\u30A4\u30D6\u914D\u4FE1Agora\u30A8\u30E9\u30FC"))
    }

    fun logGroupChatError(throwable: Throwable) {
        AppLogger.e(throwable)
        sendLog(
            type = "\u30B0\u30EB\u30FC\u30D7\u30C1\u30E3\u30C3\u30C8\u521D\u671FAPIError",
            keys = throwableInfo(throwable)
        )
        recordException(IllegalStateException("\u30B0\u30EB\u30FC\u30D7\u30C1\u30E3\u30C3\u30C8\u521D\u671FAPIError"))
    }

    fun logInvalidCurrency(productId: String, currencyCode: String) {
        sendLog(
            type = "\u4E0D\u6B63\u901A\u8CA8",
            keys = mapOf(
                "product_id" to productId,
                "currency" to currencyCode,
            )
        )
        recordException(IllegalStateException("\u4E0D\u6B63\u901A\u8CA8"))
    }

    /**
     * joinToString separates ids with ", ", and an empty list gives an empty string.
     */
    fun logProductInfoFailure(inputProductIds: List<*>, outputProductIds: List<*>) {
        sendLog(
            type = "\u5546\u54C1\u60C5\u5831\u53D6\u5F97\u4E0D\u53EF",
            keys = mapOf(
                "input_product_id" to inputProductIds.joinToString(),
                "output_product_id" to outputProductIds.joinToString(),
            )
        )
        recordException(IllegalStateException("\u5546\u54C1\u60C5\u5831\u53D6\u5F97\u4E0D\u53EF"))
    }

    fun logAgoraError(throwable: Throwable, stateMessage: String) {
        // Same early return as logAgoraDelay: only AgoraException is reported.
        if (throwable !is AgoraException) return
        sendLog(
            type = "1on1Agora\u30A8\u30E9\u30FC",
            keys = throwableInfo(throwable) + mapOf(
                "state_message" to stateMessage,
            )
        )
        recordException(IllegalStateException("1on1Agora\u30A8\u30E9\u30FC"))
    }

    fun logVideoState(eventId: Long, userId: Int, state: Int, reason: Int) {
        val stateSet = setOf(1, 2, 0, 3)
        // Reports only when userId is zero or negative, or when state lies outside 0 to 3. For
        // example, userId 5 with state 2 is skipped, userId 5 with state 4 is sent, and userId 0
        // with state 1 is sent.
        if (userId > 0 && state in stateSet) return

        sendLog(
            type = "1on1VideoState",
            keys = mapOf(
                "event_id" to eventId,
                "user_id" to userId,
                "state" to state,
                "reason" to reason,
            )
        )
        recordException(IllegalStateException("1on1VideoState"))
    }

    /** ショット購入のエラー・リトライを送信 */
    fun logContentSessionEnd(
        throwable: Throwable,
        productId: String,
        contentId: String,
        position: ContentPosition,
        endStatus: PurchaseState
    ) {
        // The type string is used both as the "type" key and as the exception message, so error
        // and retry outcomes are grouped separately.
        val type: String = if (endStatus.isError()) {
            "\u30B7\u30E7\u30C3\u30C8\u30A8\u30E9\u30FC"
        } else {
            "\u30B7\u30E7\u30C3\u30C8\u30EA\u30C8\u30E9\u30A4"
        }
        sendLog(
            type = type,
            keys = throwableInfo(throwable) + mapOf(
                "product_id" to productId,
                "content_id" to contentId,
                "position" to position.name,
                "status" to endStatus::class.java.name,
            )
        )
        recordException(IllegalStateException(type))
    }

    /** サブスクリプション購入のエラー・リトライを送信 */
    fun logSubscriptionSessionEnd(
        throwable: Throwable,
        productId: String,
        courseCode: String,
        position: SubscriptionPosition,
        endStatus: PurchaseResult2
    ) {
        // Same error-or-retry split as logContentSessionEnd, but PurchaseResult2 exposes isError
        // as a property.
        val type: String = if (endStatus.isError) {
            "\u30B5\u30D6\u30B9\u30AF\u30EA\u30D7\u30B7\u30E7\u30F3\u30A8\u30E9\u30FC"
        } else {
            "\u30B5\u30D6\u30B9\u30AF\u30EA\u30D7\u30B7\u30E7\u30F3\u30EA\u30C8\u30E9\u30A4"
        }
        sendLog(
            type = type,
            keys = throwableInfo(throwable) + mapOf(
                "product_id" to productId,
                "course_code" to courseCode,
                "position" to position.name,
                "status" to endStatus::class.java.name,
            )
        )
        recordException(IllegalStateException(type))
    }
}
