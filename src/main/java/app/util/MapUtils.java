/*
 * Public empty subclass; all of its behavior is inherited from MapUtilsBase.
 */
package app.util;

public abstract class MapUtils extends MapUtilsBase {
}
