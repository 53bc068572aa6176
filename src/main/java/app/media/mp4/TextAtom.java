/*
 * Atom whose text is every byte left in the reader; inside AtomContainer the narrowed limit keeps
 * this to the atom's body.
 */
package app.media.mp4;

import util.ByteReader;

final class TextAtom implements Atom {
    public final String text;

    private TextAtom(String text) {
        this.text = text;
    }

    public static TextAtom parse(ByteReader source) {
        return new TextAtom(source.readString(source.remaining()));
    }

    @Override
    public int getType() {
        return 1852994675;
    }
}
