package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.auth.AuthResponse;
import com.dalvorix.skiyaki.bitfanUser.network.auth.RefreshTokenRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.UserResponse;

import retrofit2.Response;

import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface UserApi {
    @GET("current_user")
    Object getCurrentUser(kotlin.coroutines.Continuation<? super UserResponse> continuation);

    /**
     * Unlike getCurrentUser, the result comes wrapped in Response rather than as the bare response.
     */
    @POST("oauth/token")
    Object refreshToken(@Body RefreshTokenRequest refreshTokenRequest, kotlin.coroutines.Continuation<? super Response<AuthResponse>> continuation);
}
