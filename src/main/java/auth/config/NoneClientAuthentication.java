/*
 * AppAuth client authentication that sends no secret. It adds no request headers and puts only the
 * client id into the request parameters, under client_id. One shared instance is exposed, as the
 * class holds no state.
 */
package auth.config;

import java.util.Collections;
import java.util.Map;

import net.openid.appauth.ClientAuthentication;

public class NoneClientAuthentication implements ClientAuthentication {

    public static final NoneClientAuthentication INSTANCE = new NoneClientAuthentication();

    private NoneClientAuthentication() {
    }

    @Override
    public Map<String, String> getRequestHeaders(String clientId) {
        // No headers are added, and callers receive null rather than an empty map.
        return null;
    }

    @Override
    public Map<String, String> getRequestParameters(String clientId) {
        return Collections.singletonMap("client_id", clientId);
    }
}
