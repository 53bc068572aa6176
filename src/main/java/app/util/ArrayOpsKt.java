/*
 * Public empty subclass; all of its behavior is inherited from ArrayOpsBase.
 */
package app.util;

public abstract class ArrayOpsKt extends ArrayOpsBase {
}
