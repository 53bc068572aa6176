/*
 * Holds a mutable static TAG string with the same value as DefaultConfig's.
 */
package app.multiaccount.ui;

public abstract class FallbackConfig {
    public static String TAG = "R9.y";
}
