/*
 * LiveEvent and EventChannel alias one base type, so they are interchangeable.
 */
package app.common.viewmodel

/** The app's view model base and its channel, under this package's names. */
typealias BaseViewModel = base.BaseViewModel
typealias EventChannel<T> = base.EventChannel<T>
typealias LiveEvent<T> = base.EventChannel<T>
