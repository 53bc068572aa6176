/*
 * Lets code in package uc refer to logging.Logger by the short name Logger.
 */
package uc

typealias Logger = logging.Logger
