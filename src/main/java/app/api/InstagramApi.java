package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramAccessTokenResponse;

import tc.c_2;
import tc.e_2;
import tc.o_2;

public interface InstagramApi {

    public abstract class DefaultArgs {

     /**
      * Bit 16 (1 << 4) marks the fifth parameter, grantType, as omitted, and it then becomes
      * "authorization_code". A non-null superCall always throws.
      */
     public static Object getAccessToken(InstagramApi instagramApi, String clientId, String clientSecret, String redirectUri, String code, String grantType, cb.f_2 continuation, int defaultMask, Object superCall) {
      if (superCall != null) {
       throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccessToken");
      }
      if ((defaultMask & 16) != 0) {
       grantType = "authorization_code";
      }
      return instagramApi.getAccessToken(clientId, clientSecret, redirectUri, code, grantType, continuation);
     }
    }

    @e_2
    @o_2("oauth/access_token")
    Object getAccessToken(@c_2("client_id") String clientId, @c_2("client_secret") String clientSecret, @c_2("redirect_uri") String redirectUri, @c_2("code") String code, @c_2("grant_type") String grantType, cb.f_2<? super InstagramAccessTokenResponse> continuation);
}
