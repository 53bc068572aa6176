/*
 * Two comment actions, each holding a lowercase string value; isCreate and isDelete test identity
 * against the constants.
 */
package article.comment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommentActionType {
    Create("create"),
    Delete("delete");

    /**
     * Built once from values() in declaration order, Create then Delete.
     */
    private static final EnumEntries<CommentActionType> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    CommentActionType(String value) {
        this.value = value;
    }

    public final boolean isCreate() {
        return this == Create;
    }

    public final boolean isDelete() {
        return this == Delete;
    }
}
