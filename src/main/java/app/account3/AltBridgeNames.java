/*
 * Holds a static, reassignable class-name string that any caller can read.
 */
package app.account3;

public abstract class AltBridgeNames {
    public static String bridgeClassName = "za.B";
}
