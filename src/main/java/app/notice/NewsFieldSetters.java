/*
 * Static setters that write one dependency each into a public field of NoticeListFragment: a
 * stores articleDirections and b stores groupChatDirections. Nothing is checked, so a null
 * argument is stored as given.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeListFragment;

import app.intents.GroupChatIntents;
import app.intents.IntentFactory;

public abstract class NewsFieldSetters {
    public static void a(NoticeListFragment fragment, IntentFactory articleDirections) {
        fragment.articleDirections = articleDirections;
    }

    public static void b(NoticeListFragment fragment, GroupChatIntents groupChatDirections) {
        fragment.groupChatDirections = groupChatDirections;
    }
}
