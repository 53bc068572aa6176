/*
 * Holds a single mutable static tag string and no logic.
 */
package app.multiaccount.ui;

public abstract class DefaultConfig {

    public static String TAG = "R9.y";
}
