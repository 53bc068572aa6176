/*
 * Package-private empty subclass; its behavior comes entirely from SetAdapterBase.
 */
package app.util;

abstract class SetAdapter extends SetAdapterBase {
}
