/*
 * Public empty subclass; all of its behavior is inherited from CollectionUtilsBase.
 */
package app.util;

public abstract class CollectionUtils extends CollectionUtilsBase {
}
