/*
 * Auth interceptor that sends the other account's stored ID token, with the app language resolved
 * through AppLanguage.findByKey on each request.
 */
package app.auth2

import app.account.api.AppPreferences
import app.account.api.getAppLanguage
import app.core.AuthStore
import app.locale.AppLanguage

class OtherAccountAuthInterceptor(
    otherAccountAuth: AuthStore,
    prefs: AppPreferences
) : BaseAuthInterceptor(
    idToken = { otherAccountAuth.auth.idToken },
    language = { AppLanguage.findByKey(prefs.getAppLanguage()).key }
)
