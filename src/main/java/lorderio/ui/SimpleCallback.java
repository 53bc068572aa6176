/*
 * Callback that takes no arguments and has a single void invoke method.
 */
package lorderio.ui;

public interface SimpleCallback {
    void invoke();
}
