/*
 * Lets code in app.common.log name logging.Logger without importing it.
 */
package app.common.log

typealias Logger = logging.Logger
