/*
 * The one static setter, a, stores the AuthConfig argument in NoticeNewsDetailActivity's public
 * bitfanHostProvider field, unchecked.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeNewsDetailActivity;

import app.contract.AuthConfig;

public abstract class NoticeNewsFieldSetters {
    public static void a(NoticeNewsDetailActivity activity, AuthConfig hostProvider) {
        activity.bitfanHostProvider = hostProvider;
    }
}
