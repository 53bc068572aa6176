/*
 * An alias only: app.logging.Logger and app.log.Logger both name logging.Logger.
 */
package app.logging

typealias Logger = logging.Logger
