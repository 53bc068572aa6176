/*
 * Package-private empty subclass; its behavior comes entirely from SequenceBase.
 */
package app.util;

abstract class SequenceAdapter extends SequenceBase {
}
