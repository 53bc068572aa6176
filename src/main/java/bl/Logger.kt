/*
 * Re-exports logging.Logger under package bl; both names denote one type.
 */
package bl

typealias Logger = logging.Logger
