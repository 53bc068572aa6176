/*
 * Package-private empty subclass; its behavior comes entirely from OwnerAttributes.
 */
package app.util;

abstract class ListAdapter extends OwnerAttributes {
}
