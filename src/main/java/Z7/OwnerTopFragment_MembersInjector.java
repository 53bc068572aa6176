/*
 * Seven static setters, each writing one dependency into one field of the fragment. None reads
 * another field or keeps any state, so they can run in any order, and a later call simply replaces
 * the earlier value.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import app.article3.LorderioFragmentLauncher;
import app.intents.BroadcastIntents;
import app.intents.GroupChatIntents;
import app.intents.LiveIntents;
import app.intents.OwnerIntents;
import app.intents.VideoIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment;

/** Hilt's members injector of OwnerTopFragment (the owner tab's page): one static setter a field it injects. */
public final class OwnerTopFragment_MembersInjector {
    private OwnerTopFragment_MembersInjector() {}

    /**
     * The fragment's launcher type is LorderioFragmentLauncher, while
     * ArticleListContainerActivity's injector hands its activity a LorderioActivityLauncher under
     * the same field name.
     */
    public static void injectAddArticleBottomSheet(OwnerTopFragment target, LorderioFragmentLauncher addArticleBottomSheet) {
        target.addArticleBottomSheet = addArticleBottomSheet;
    }

    /**
     * The injector lives in another package, so every field written by these setters has to be
     * public in the fragment.
     */
    public static void injectBroadcastDirections(OwnerTopFragment target, BroadcastIntents broadcastDirections) {
        target.broadcastDirections = broadcastDirections;
    }

    public static void injectLorderioDirections(OwnerTopFragment target, OwnerIntents lorderioDirections) {
        target.lorderioDirections = lorderioDirections;
    }

    public static void injectGroupChatDirections(OwnerTopFragment target, GroupChatIntents groupChatDirections) {
        target.groupChatDirections = groupChatDirections;
    }

    public static void injectNoticeDirections(OwnerTopFragment target, VideoIntents noticeDirections) {
        target.noticeDirections = noticeDirections;
    }

    public static void injectGalvaTroDirections(OwnerTopFragment target, LiveIntents galvaTroDirections) {
        target.galvaTroDirections = galvaTroDirections;
    }

    public static void injectUserAppModel(OwnerTopFragment target, OwnerLorderioState userAppModel) {
        target.userAppModel = userAppModel;
    }
}
