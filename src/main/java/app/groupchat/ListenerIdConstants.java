/*
 * Holds two consecutive int identifiers as compile-time constants, inlined into callers.
 */
package app.groupchat;

public abstract class ListenerIdConstants {

    public static final int firstListenerId = 2130771997;
    public static final int secondListenerId = 2130771998;
}
