/*
 * One page of GalvaTroUser entries with the Meta returned alongside it.
 */
package galvatro

import app.currency.Meta

data class GalvaTroUsers(
    val users: List<GalvaTroUser>,
    val meta: Meta,
)
