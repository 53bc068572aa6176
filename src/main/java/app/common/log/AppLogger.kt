/*
 * Aliases the logger nested in logging.Logger under this package's name.
 */
package app.common.log

typealias AppLogger = logging.Logger.AppLogger
