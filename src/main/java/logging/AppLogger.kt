/*
 * Names the Logger companion, so AppLogger.e(...) calls the same methods.
 */
package logging

typealias AppLogger = Logger.AppLogger
