/*
 * Turns one SVG-style path command letter and its numeric arguments into g_2 node objects appended
 * to a list. appendSegments picks the node class from the letter, mapping lowercase and uppercase
 * letters to different classes, and slices params into fixed-size groups; two helpers handle the m
 * and M move commands. Nodes are only appended, never removed, so repeated calls build up the list
 * in call order.
 */
package app.ui.draw;

import java.util.ArrayList;
import java.util.List;

import app.ui.draw.g_2;

public abstract class PathParser {
    /**
     * Only the first size entries of params are read, so size must not exceed params.length.
     * Arguments are consumed in whole groups: for 'c' with size 13, last is 7, nodes are built at
     * i 0 and 6, and the thirteenth value is dropped. When size is smaller than one group, last is
     * negative and nothing is added.
     */
    public static final void appendSegments(char symbol, ArrayList nodes, float[] params, int size) {
        char c = symbol;
        // z and Z skip the whole chain and reach the single g_2.b_2.c add at the end, ignoring
        // params and size.
        if (c != 'z') {
            if (c != 'Z') {
                int i = 0;
                if (c == 'm') {
                    appendRelativeMoveTo(nodes, params, size);
                } else if (symbol == 'M') {
                    appendMoveTo(nodes, params, size);
                } else if (symbol == 'l') {
                    int last = size - 2;
                    while (i <= last) {
                        g_2.m_2 node = new g_2.m_2(params[i], params[i + 1]);
                        nodes.add(node);
                        i += 2;
                    }
                } else if (symbol == 'L') {
                    int last = size - 2;
                    while (i <= last) {
                        g_2.e_2 node = new g_2.e_2(params[i], params[i + 1]);
                        nodes.add(node);
                        i += 2;
                    }
                } else if (symbol == 'h') {
                    // Single-value commands h, H, v and V step by one, so each of the first size
                    // values yields its own node.
                    int last = size - 1;
                    while (i <= last) {
                        g_2.l_2 node = new g_2.l_2(params[i]);
                        nodes.add(node);
                        i++;
                    }
                } else if (symbol == 'H') {
                    int last = size - 1;
                    while (i <= last) {
                        g_2.d_2 node = new g_2.d_2(params[i]);
                        nodes.add(node);
                        i++;
                    }
                } else if (symbol == 'v') {
                    int last = size - 1;
                    while (i <= last) {
                        g_2.r_2 node = new g_2.r_2(params[i]);
                        nodes.add(node);
                        i++;
                    }
                } else if (symbol == 'V') {
                    int last = size - 1;
                    while (i <= last) {
                        g_2.s_2 node = new g_2.s_2(params[i]);
                        nodes.add(node);
                        i++;
                    }
                } else if (symbol == 'c') {
                    int last = size - 6;
                    while (i <= last) {
                        g_2.k_2 node = new g_2.k_2(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        nodes.add(node);
                        i += 6;
                    }
                } else if (symbol == 'C') {
                    int last = size - 6;
                    while (i <= last) {
                        g_2.c_2 node = new g_2.c_2(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        nodes.add(node);
                        i += 6;
                    }
                } else if (symbol == 's') {
                    int last = size - 4;
                    while (i <= last) {
                        g_2.p_2 node = new g_2.p_2(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        nodes.add(node);
                        i += 4;
                    }
                } else if (symbol == 'S') {
                    int last = size - 4;
                    while (i <= last) {
                        g_2.h_2 node = new g_2.h_2(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        nodes.add(node);
                        i += 4;
                    }
                } else if (symbol == 'q') {
                    int last = size - 4;
                    while (i <= last) {
                        g_2.o_2 node = new g_2.o_2(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        nodes.add(node);
                        i += 4;
                    }
                } else if (symbol == 'Q') {
                    int last = size - 4;
                    while (i <= last) {
                        g_2.g_3 node = new g_2.g_3(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        nodes.add(node);
                        i += 4;
                    }
                } else if (symbol == 't') {
                    int last = size - 2;
                    while (i <= last) {
                        g_2.q_2 node = new g_2.q_2(params[i], params[i + 1]);
                        nodes.add(node);
                        i += 2;
                    }
                } else if (symbol == 'T') {
                    int last = size - 2;
                    while (i <= last) {
                        g_2.i_2 node = new g_2.i_2(params[i], params[i + 1]);
                        nodes.add(node);
                        i += 2;
                    }
                } else if (symbol == 'a') {
                    int last = size - 7;
                    while (i <= last) {
                        // Positions 3 and 4 become booleans through Float.compare with 0.0f, which
                        // treats -0.0f and NaN as different from 0.0f, so both give true; only
                        // positive zero gives false.
                        g_2.j_2 node = new g_2.j_2(params[i], params[i + 1], params[i + 2], Float.compare(params[i + 3], 0.0f) != 0, Float.compare(params[i + 4], 0.0f) != 0, params[i + 5], params[i + 6]);
                        nodes.add(node);
                        i += 7;
                    }
                } else if (symbol == 'A') {
                    int last = size - 7;
                    while (i <= last) {
                        g_2.a_2 node = new g_2.a_2(params[i], params[i + 1], params[i + 2], Float.compare(params[i + 3], 0.0f) != 0, Float.compare(params[i + 4], 0.0f) != 0, params[i + 5], params[i + 6]);
                        nodes.add(node);
                        i += 7;
                    }
                } else {
                    // Any other character is rejected, and the message echoes it.
                    throw new IllegalArgumentException("Unknown command for: " + c);
                }
                // Returning here keeps every command other than z and Z from also adding the
                // g_2.b_2.c node.
                return;
            }
        }
        nodes.add(g_2.b_2.c);
    }

    /**
     * The first pair becomes a g_2.f_2 node and each later pair a g_2.e_2 node, the same class the
     * 'L' branch builds, so extra coordinates after a move act as line segments. With size 6 that
     * is one f_2 node followed by two e_2 nodes.
     */
    private static final void appendMoveTo(List nodes, float[] params, int size) {
        int i = 2;
        int last = size - 2;
        if (last >= 0) {
            nodes.add(new g_2.f_2(params[0], params[1]));
            while (i <= last) {
                nodes.add(new g_2.e_2(params[i], params[i + 1]));
                i += 2;
            }
        }
    }

    /**
     * Lowercase counterpart of appendMoveTo: the first pair becomes g_2.n_2 and later pairs
     * g_2.m_2, as in the 'l' branch. With size below 2, last is negative and no node at all is
     * added.
     */
    private static final void appendRelativeMoveTo(List nodes, float[] params, int size) {
        int i = 2;
        int last = size - 2;
        if (last >= 0) {
            nodes.add(new g_2.n_2(params[0], params[1]));
            while (i <= last) {
                nodes.add(new g_2.m_2(params[i], params[i + 1]));
                i += 2;
            }
        }
    }
}
