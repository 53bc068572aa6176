/*
 * An alias only: app.log.Logger is logging.Logger itself, not a new type.
 */
package app.log

typealias Logger = logging.Logger
