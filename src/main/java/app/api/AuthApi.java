package app.api;

import Ya.J_2;

import tc.o_2;

public interface AuthApi {
    /**
     * Takes nothing but the continuation; the result type is J_2.
     */
    @o_2("current_user/bypass_webview")
    Object bypassWebview(cb.f_2<? super J_2> continuation);
}
