/*
 * Fetches a refreshed Instagram token and the current user's profile, each by a suspending GET.
 * DefaultArgs substitutes the default for one parameter when its mask bit is set and then calls
 * the matching interface method; a non-null superCall throws in both helpers.
 */
package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramRefreshTokenResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramUserResponse;

import retrofit2.http.Query;
import retrofit2.http.GET;

public interface InstagramEndpointApi {

    public abstract class DefaultArgs {
        /**
         * Bit 4 marks grantType, the third parameter; when it is set the value becomes
         * "ig_exchange_token", and any other bits leave the arguments as passed.
         */
        public static Object getRefreshToken(InstagramEndpointApi instagramEndpointApi, String clientSecret, String accessToken, String grantType, kotlin.coroutines.Continuation continuation, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRefreshToken");
            }
            if ((defaultMask & 4) != 0) {
                grantType = "ig_exchange_token";
            }
            return instagramEndpointApi.getRefreshToken(clientSecret, accessToken, grantType, continuation);
        }

        /**
         * Bit 2 marks fields, the second parameter; when it is set the request asks only for
         * "id,username".
         */
        public static Object getUser(InstagramEndpointApi instagramEndpointApi, String accessToken, String fields, kotlin.coroutines.Continuation continuation, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
            }
            if ((defaultMask & 2) != 0) {
                fields = "id,username";
            }
            return instagramEndpointApi.getUser(accessToken, fields, continuation);
        }
    }

    @GET("access_token")
    Object getRefreshToken(@Query("client_secret") String clientSecret, @Query("access_token") String accessToken, @Query("grant_type") String grantType, kotlin.coroutines.Continuation<? super InstagramRefreshTokenResponse> continuation);

    /**
     * The versioned path has no leading slash, so Retrofit appends it to the configured base URL.
     */
    @GET("v16.0/me")
    Object getUser(@Query("access_token") String accessToken, @Query("fields") String fields, kotlin.coroutines.Continuation<? super InstagramUserResponse> continuation);
}
