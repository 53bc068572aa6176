/*
 * Auth interceptor whose token and language both come from AppPreferences and are read again on
 * every request.
 */
package app.auth2

import app.account.api.AppPreferences
import app.account.api.getAppLanguage
import app.account.api.getIdToken
import app.locale.AppLanguage

class UserAuthInterceptor(
    prefs: AppPreferences
) : BaseAuthInterceptor(
    idToken = { prefs.getIdToken() },
    language = { AppLanguage.findByKey(prefs.getAppLanguage()).key }
)
