/*
 * Parses a run of size-prefixed atoms from a ByteReader into a container, recursing into nested
 * containers and handing known type codes to their own parsers. Each child is parsed with the
 * reader's limit narrowed to its body, and then position and limit are restored for the next
 * sibling. A variant taken from the most recent track header atom is passed on to later sample
 * description atoms.
 */
package app.media.mp4;

import util.ByteReader;

import com.google.common.collect.v_2;

import java.util.Iterator;

final class AtomContainer implements Atom {
    private final int type;
    public final v_2 children;

    private AtomContainer(int type, v_2 children) {
        this.type = type;
        this.children = children;
    }

    /**
     * Matches on the exact runtime class, not subclasses, and returns the first such child or
     * null.
     */
    public Atom findAtom(Class type) {
        Iterator iterator = children.s_4();
        while (iterator.hasNext()) {
            Atom child = (Atom) iterator.next();
            if (child.getClass() == type) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    public static AtomContainer parseContainer(int type, ByteReader source) {
        v_2.a_2 children = new v_2.a_2();
        // Stays -2 until a track header is seen; a nested container starts over at -2.
        int variant = -2;
        int parentLimit = source.limit();
        // Each header needs 8 bytes, type then size, so exactly 8 remaining bytes end the loop.
        while (source.remaining() > 8) {
            int atomType = source.readInt();
            int atomSize = source.readInt();
            // The size counts body bytes after the header: at position 100 with size 20 the body
            // is 100 to 120. A negative or oversized value stops parsing and keeps the children
            // already read.
            if (atomSize < 0 || atomSize > parentLimit - source.position()) {
                break;
            }
            int atomLimit = source.position() + atomSize;
            source.setLimit(atomLimit);

            Atom child;
            if(atomType == 1414744396)
                // Nested container: its children are parsed recursively.
                child = parseContainer(source.readInt(), source);
            else
                child = parseAtom(atomType, variant , source);


            if (child != null) {
                // Remember the variant reported by this atom for the atoms that follow.
                if (child.getType() == 1752331379)
                    variant = ((TrackHeaderAtom) child).getFormatVariant();

                // Add atom as child in the container.
                children.a(child);
            }

            // Restoring position and limit skips any body bytes the child left unread and reopens
            // the parent's range.
            source.setPosition(atomLimit);
            source.setLimit(parentLimit);
        }

        return new AtomContainer(type, children.k());
    }

    private static Atom parseAtom(int type, int variant, ByteReader source) {
        switch (type) {
            case 1852994675:
                return TextAtom.parse(source);
            case 1718776947:
                return SampleDescriptionAtom.parse(variant, source);
            case 1752331379:
                return TrackHeaderAtom.parse(source);
            case 1751742049:
                return MetaAtom.parse(source);
            default:
                // Unknown types yield null and are left out of the children.
                return null;
        }
    }
}
