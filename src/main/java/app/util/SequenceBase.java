/*
 * Package-private empty subclass; its behavior comes entirely from SequenceRoot.
 */
package app.util;

abstract class SequenceBase extends SequenceRoot {
}
