package ca;

/**
 * Members injector of videofilter.ui.VideoFilterSheet (what Hilt generates): sets its injected field.
 */
public final class n_2 {
    private n_2() {
    }

    public static void a(videofilter.ui.VideoFilterSheet target, app.contract.AuthState value) {
        target.flavorProvider = value;
    }
}
