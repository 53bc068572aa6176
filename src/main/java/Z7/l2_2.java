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
public final class l2_2 {
    private l2_2() {}

    public static void a(OwnerTopFragment target, LorderioFragmentLauncher addArticleBottomSheet) {
        target.addArticleBottomSheet = addArticleBottomSheet;
    }

    public static void b(OwnerTopFragment target, BroadcastIntents broadcastDirections) {
        target.broadcastDirections = broadcastDirections;
    }

    public static void c(OwnerTopFragment target, OwnerIntents lorderioDirections) {
        target.lorderioDirections = lorderioDirections;
    }

    public static void d(OwnerTopFragment target, GroupChatIntents groupChatDirections) {
        target.groupChatDirections = groupChatDirections;
    }

    public static void e(OwnerTopFragment target, VideoIntents noticeDirections) {
        target.noticeDirections = noticeDirections;
    }

    public static void f(OwnerTopFragment target, LiveIntents galvaTroDirections) {
        target.galvaTroDirections = galvaTroDirections;
    }

    public static void g(OwnerTopFragment target, OwnerLorderioState userAppModel) {
        target.userAppModel = userAppModel;
    }
}
