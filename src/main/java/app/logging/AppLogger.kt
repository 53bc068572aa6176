/*
 * An alias only: app.logging.AppLogger is the nested logging.Logger.AppLogger, not a subtype.
 */
package app.logging

typealias AppLogger = logging.Logger.AppLogger
