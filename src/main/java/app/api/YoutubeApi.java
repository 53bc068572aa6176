package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GoogleUserResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.YoutubeUserResponse;

public interface YoutubeApi {
    /**
     * The query values are fixed in the path, so every call asks for the same parts of the
     * caller's own channel.
     */
    @tc.f_2("youtube/v3/channels?part=id,snippet,contentDetails&mine=true")
    Object getYoutubeChannel(cb.f_2<? super YoutubeUserResponse> continuation);

    @tc.f_2("oauth2/v3/userinfo")
    Object getGoogleUserInfo(cb.f_2<? super GoogleUserResponse> continuation);
}
