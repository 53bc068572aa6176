package contextcheck;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's check whether a fragment's getContext() fix is disabled, under the name the Hilt fragment
 * bases call: true means the fragment keeps giving its context after it is detached.
 */
public final class ApplicationContextCheck {
    private ApplicationContextCheck() {
    }

    public static boolean isLegacyContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
