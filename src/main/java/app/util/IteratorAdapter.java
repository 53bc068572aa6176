/*
 * Package-private empty subclass; its behavior comes entirely from IteratorAdapterBase.
 */
package app.util;

abstract class IteratorAdapter extends IteratorAdapterBase {
}
