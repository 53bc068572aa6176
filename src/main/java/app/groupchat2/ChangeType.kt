/*
 * Maps a change key string to one of three change kinds. It offers boolean checks for each single
 * kind and for the create-or-update and update-or-delete pairs.
 */
package app.groupchat2

import util.orDefault

enum class ChangeType(val key: String) {
    Create("create"),
    Update("update"),
    Delete("delete");

    val isCreateOrUpdate: Boolean
        get() = this in setOf(Create, Update)

    val isUpdateOrDelete: Boolean
        get() = this in setOf(Update, Delete)

    val isCreate: Boolean
        get() = this == Create

    val isUpdate: Boolean
        get() = this == Update

    val isDelete: Boolean
        get() = this == Delete

    /**
     * Matching compares each entry's key exactly and is case-sensitive.
     */
    companion object {
        // Unknown keys fall back to Delete
        fun fromKey(key: String): ChangeType = entries
            .firstOrNull { it.key == key }
            .orDefault(Delete)
    }
}
