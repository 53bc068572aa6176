package app.api;

import kotlin.Unit;

import retrofit2.http.POST;

public interface AuthApi {
    /**
     * Takes nothing but the continuation; the result type is Unit.
     */
    @POST("current_user/bypass_webview")
    Object bypassWebview(kotlin.coroutines.Continuation<? super Unit> continuation);
}
