package app.groupchat3

import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope

/** A chat open to followers: one the user enters by following its owner. */
fun DisclosureScope.requiresFollow(): Boolean = this is DisclosureScope.Follower

/** A chat open to a membership course's members: one the user enters by registering. */
fun DisclosureScope.requiresRegistration(): Boolean = this is DisclosureScope.Paid || this is DisclosureScope.Pro
