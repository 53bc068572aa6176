package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.auth.AuthResponse;
import com.dalvorix.skiyaki.bitfanUser.network.auth.RefreshTokenRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.UserResponse;

import rc.w_2;

import tc.o_2;

public interface UserApi {
    @tc.f_2("current_user")
    Object getCurrentUser(cb.f_2<? super UserResponse> continuation);

    /**
     * Unlike getCurrentUser, the result comes wrapped in w_2 rather than as the bare response.
     */
    @o_2("oauth/token")
    Object refreshToken(@tc.a_2 RefreshTokenRequest refreshTokenRequest, cb.f_2<? super w_2<AuthResponse>> continuation);
}
