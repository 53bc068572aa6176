/*
 * Stores the given UserIntents in the OwnerLordeRioWebFragment's settingDirections field,
 * replacing whatever that field held before.
 */
package app.article3;

import app.intents.UserIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment;

public abstract class EditorBinder {
    public static void bindEditor(OwnerLordeRioWebFragment ownerLordeRioWebFragment, UserIntents settingDirections) {
        ownerLordeRioWebFragment.settingDirections = settingDirections;
    }
}
