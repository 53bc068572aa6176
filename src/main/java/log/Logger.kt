/*
 * Lets callers in this package use logging.Logger under the same name.
 */
package log

typealias Logger = logging.Logger
