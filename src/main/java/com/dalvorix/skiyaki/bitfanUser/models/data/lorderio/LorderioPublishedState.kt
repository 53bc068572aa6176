/*
 * Lets this package call lorderio.PublishStatus LorderioPublishedState; both names are one type.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.lorderio

typealias LorderioPublishedState = lorderio.PublishStatus
