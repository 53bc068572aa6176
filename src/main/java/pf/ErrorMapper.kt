package pf

/**
 * The error mapping under the name that part of the screens import; it is [errors.ErrorMapper].
 */
typealias ErrorMapper = errors.ErrorMapper
