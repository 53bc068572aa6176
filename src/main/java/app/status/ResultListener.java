/*
 * Callback interface that takes a single StatusResult through onResult.
 */
package app.status;

public interface ResultListener {
    void onResult(StatusResult result);
}
