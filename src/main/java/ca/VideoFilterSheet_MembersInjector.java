/*
 * A single static method writes the given AuthState into the sheet's flavorProvider field; the
 * private constructor leaves the class with no instances.
 */
package ca;

/**
 * Members injector of videofilter.ui.VideoFilterSheet (what Hilt generates): sets its injected field.
 */
public final class VideoFilterSheet_MembersInjector {
    private VideoFilterSheet_MembersInjector() {
    }

    public static void injectFlavorProvider(videofilter.ui.VideoFilterSheet target, app.contract.AuthState value) {
        target.flavorProvider = value;
    }
}
