/*
 * Stores the given BroadcastIntents in the AddArticleBottomSheet's broadcastDirections field by
 * direct assignment, replacing whatever that field held before.
 */
package app.article3;

import app.intents.BroadcastIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleBottomSheet;

public abstract class ItemBinder {
    public static void bindItem(AddArticleBottomSheet addArticleBottomSheet, BroadcastIntents broadcastDirections) {
        addArticleBottomSheet.broadcastDirections = broadcastDirections;
    }
}
