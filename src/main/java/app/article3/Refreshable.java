/*
 * A one-method contract with no arguments or result, in which implementers do their work in
 * refresh.
 */
package app.article3;

public interface Refreshable {
    void refresh();
}
