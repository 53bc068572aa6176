/*
 * Public empty subclass; all of its behavior is inherited from ArraySetsBase.
 */
package app.util;

public abstract class ArraySets extends ArraySetsBase {
}
