package app.base

// The bottom sheet base under the package name its callers import.
typealias BaseFragment = app.ui.BaseFragment
