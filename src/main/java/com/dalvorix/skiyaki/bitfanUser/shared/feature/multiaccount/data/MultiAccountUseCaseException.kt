/*
 * Unchecked exception that carries a MultiAccountErrorType as its reason for callers.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.multiaccount.data

import app.multiaccount.domain.MultiAccountErrorType

class MultiAccountUseCaseException(val reason: MultiAccountErrorType) : RuntimeException()
