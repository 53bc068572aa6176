/*
 * Holds one fully qualified class name in a non-final static field.
 */
package app.galvatro;

/**
 * クラス名を保持します.
 */
public abstract class J2ClassNameHolder {
    public static String className = "app.galvatro.GalvaTroListViewModel";
}
