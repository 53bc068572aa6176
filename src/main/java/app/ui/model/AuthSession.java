package app.ui.model;

public enum AuthSession {
    SnsLink,
    ArticleList;

    /**
     * Built from values(), so ENTRIES follows declaration order: SnsLink, then ArticleList.
     */
    private static final fb.a_2 ENTRIES = fb.b_2.a(values());
}
