/*
 * Fetches the caller's YouTube channel and Google user info, each by a parameterless suspending
 * GET.
 */
package app.api;

import retrofit2.http.GET;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GoogleUserResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.YoutubeUserResponse;

public interface YoutubeApi {
    /**
     * The query is fixed in the path, so every call asks for mine=true with these parts.
     */
    @GET("youtube/v3/channels?part=id,snippet,contentDetails&mine=true")
    Object getYoutubeChannel(kotlin.coroutines.Continuation<? super YoutubeUserResponse> continuation);

    @GET("oauth2/v3/userinfo")
    Object getGoogleUserInfo(kotlin.coroutines.Continuation<? super GoogleUserResponse> continuation);
}
