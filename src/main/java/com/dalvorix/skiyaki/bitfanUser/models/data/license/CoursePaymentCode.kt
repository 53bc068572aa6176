/*
 * isSupported is true for Google alone, so any other constant counts as unsupported.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.license

/**
 * How a course of a license is paid; only a payment through this app's store can be managed here.
 */
enum class CoursePaymentCode {
    Google,
    Other;

    val isSupported: Boolean
        get() = this == Google
}
