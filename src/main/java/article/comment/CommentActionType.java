package article.comment;

import fb.a_2;
import fb.b_2;

public enum CommentActionType {
    Create("create"),
    Delete("delete");

    /**
     * Built once from values(), so it follows declaration order: Create, then Delete.
     */
    private static final a_2 entries = b_2.a(values());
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
