package app.base

// The bottom sheet base under the package name that its Kotlin callers import.
typealias BaseFragment = app.ui.BaseFragment
