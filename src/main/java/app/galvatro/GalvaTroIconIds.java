/*
 * Holds four fixed integer resource IDs as compile-time constants, so the compiler inlines them
 * into any code that reads them.
 */
package app.galvatro;

/**
 * リソースID.
 */
public abstract class GalvaTroIconIds {
    public static final int firstIconId = 2131231628;
    public static final int secondIconId = 2131231629;
    public static final int thirdIconId = 2131231697;
    public static final int fourthIconId = 2131231698;
}
