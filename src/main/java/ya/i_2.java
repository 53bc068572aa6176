/*
 * Base for tab pages. Each subclass reports its own ScreenType, and both tab callbacks funnel into
 * the single onVisibilityChanged hook, so a subclass overrides only that one method. A flag set in
 * onViewCreated records that a view was ever built, and isViewReady pairs it with the live view.
 */
package ya;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.n_2;

import profile.attributes.ScreenType;

/**
 * The base of the main tabs' pages (the Hilt base of the notice tab extends it): a fragment that
 * names the tab it shows and is told when that tab is chosen or shown again. The tab host calls
 * onTabSelected with the chosen tab on every page and onResumeTab on a page shown again; both reach
 * the page as onVisibilityChanged(visible, force).
 */
public abstract class i_2 extends n_2 {

    /**
     * Set in onViewCreated and never reset in this class, so it stays true after onDestroyView.
     */
    private boolean viewInflated = false;

    public abstract ScreenType getScreenType();

    /** The page became visible or hidden; force asks a visible page to load again. */
    public void onVisibilityChanged(boolean visible, boolean force) {
    }

    public void onTabSelected(ScreenType tabType) {
        // The enum identity check means only the page whose type matches gets visible=true; every
        // other page gets (false, false).
        onVisibilityChanged(tabType == getScreenType(), false);
    }

    public void onResumeTab() {
        // Always forces, unlike onTabSelected, which never passes force=true.
        onVisibilityChanged(true, true);
    }

    /** @return true to keep the back press from the activity. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInflated = true;
    }

    /** True once the page's view was made; a page keeps its view across re-creation. */
    public boolean isViewInflated() {
        return viewInflated;
    }

    /** True while the page has its view. */
    public boolean isViewReady() {
        // getView() is null between onDestroyView and the next onCreateView while viewInflated
        // stays true, so this is the check to make before touching views.
        return viewInflated && getView() != null;
    }
}
