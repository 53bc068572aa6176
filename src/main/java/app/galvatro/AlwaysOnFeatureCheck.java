package app.galvatro;

/**
 * 常に true を返します.
 */
public abstract class AlwaysOnFeatureCheck {
    /**
     * There is no condition here, so any caller branching on this result always takes the enabled
     * path.
     */
    public static boolean isEnabled() {
        return true;
    }
}
