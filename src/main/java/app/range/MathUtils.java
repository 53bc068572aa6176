/*
 * Declares an abstract subclass of BroadcastSummary that adds no members of its own.
 */
package app.range;

public abstract class MathUtils extends BroadcastSummary {
}
