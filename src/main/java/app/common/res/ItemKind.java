/*
 * Two singleton marker types, header and footer, each expose one shared INSTANCE; their private
 * constructors block other instances.
 */
package app.common.res;

public interface ItemKind {
    final class HeaderKind implements ItemKind {
        public static final HeaderKind INSTANCE = new HeaderKind();

        private HeaderKind() { }
    }

    final class FooterKind implements ItemKind {
        public static final FooterKind INSTANCE = new FooterKind();

        private FooterKind() { }
    }
}
