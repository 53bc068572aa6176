/*
 * Exchanges an authorization code for an Instagram access token by a form-encoded suspending POST;
 * DefaultArgs fills in the grant type when a Kotlin caller omits it.
 */
package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramAccessTokenResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InstagramApi {

    public abstract class DefaultArgs {

     /**
      * Bit 16 of defaultMask marks the fifth parameter, grantType, as omitted: with mask 16 it
      * becomes "authorization_code", and with mask 0 the caller's value is sent unchanged. A
      * non-null superCall throws before any request is made.
      */
     public static Object getAccessToken(InstagramApi instagramApi, String clientId, String clientSecret, String redirectUri, String code, String grantType, kotlin.coroutines.Continuation continuation, int defaultMask, Object superCall) {
      if (superCall != null) {
       throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccessToken");
      }
      if ((defaultMask & 16) != 0) {
       grantType = "authorization_code";
      }
      return instagramApi.getAccessToken(clientId, clientSecret, redirectUri, code, grantType, continuation);
     }
    }

    @FormUrlEncoded
    @POST("oauth/access_token")
    Object getAccessToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("redirect_uri") String redirectUri, @Field("code") String code, @Field("grant_type") String grantType, kotlin.coroutines.Continuation<? super InstagramAccessTokenResponse> continuation);
}
