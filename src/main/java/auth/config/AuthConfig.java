/*
 * An immutable holder for an authentication method, a service configuration and a PKCE flag, built
 * through AuthConfigBuilder. DEFAULT comes from the builder's initial values, so its usePkce is
 * false.
 */
package auth.config;

public class AuthConfig {

    public static final AuthConfig DEFAULT = new AuthConfigBuilder().build();
    private final Tb.a_2 authenticationMethod;
    private final Sb.c_2 serviceConfiguration;
    private final boolean usePkce;

    public static class AuthConfigBuilder {
        private Tb.a_2 authenticationMethod = Tb.b_2.a;
        private Sb.c_2 serviceConfiguration = Sb.a_2.a;
        /**
         * Defaults to false. The builder declares no setters, so build passes on these initial
         * values.
         */
        private boolean usePkce;

        public AuthConfig build() {
            return new AuthConfig(this.serviceConfiguration, this.authenticationMethod, this.usePkce);
        }
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so a null would throw
     * NullPointerException; build always passes a primitive value.
     */
    private AuthConfig(Sb.c_2 serviceConfiguration, Tb.a_2 authenticationMethod, Boolean usePkce) {
        this.serviceConfiguration = serviceConfiguration;
        this.authenticationMethod = authenticationMethod;
        this.usePkce = usePkce;
    }

    public Tb.a_2 getAuthenticationMethod() {
        return this.authenticationMethod;
    }

    public Sb.c_2 getServiceConfiguration() {
        return this.serviceConfiguration;
    }

    public boolean isUsePkce() {
        return this.usePkce;
    }
}
