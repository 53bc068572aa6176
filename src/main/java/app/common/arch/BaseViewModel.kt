package app.common.arch

// The view models' base under the package name its callers import.
typealias BaseViewModel = base.BaseViewModel
