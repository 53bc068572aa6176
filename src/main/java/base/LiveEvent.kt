package base

/** The same channel under the name some view models use. */
typealias LiveEvent<T> = EventChannel<T>
