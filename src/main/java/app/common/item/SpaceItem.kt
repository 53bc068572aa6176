package app.common.item

/** The fixed-height list spacer under the package name its callers import. */
typealias SpaceItem = divider.FixedSpaceItem
