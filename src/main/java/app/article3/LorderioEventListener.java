/*
 * A one-method callback, usable as a lambda, that receives an AppLanguage through onEvent.
 */
package app.article3;

import app.locale.AppLanguage;

public interface LorderioEventListener {
    void onEvent(AppLanguage appLanguage);
}
