/*
 * Forwards two app.common.view helpers: the empty-uri test on a Uri, and a Throwable's error
 * message, which may be null.
 */
package view

import android.net.Uri
import app.common.view.errorMessage as errorMessageOf
import app.common.view.isEmptyUri as isEmptyUriOf

// The common view helpers of app.common.view under the package name that their callers import.

fun Uri.isEmptyUri(): Boolean = this.isEmptyUriOf()

fun Throwable.errorMessage(): String? = this.errorMessageOf()
