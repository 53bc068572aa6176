package com.dalvorix.skiyaki.bitfanUser.ui.base

// The tab page base under the package name its Kotlin callers import.
typealias BaseLayoutFragment = base.BaseLayoutFragment
