package di.provider;

/**
 * Adapts a plain javax.inject.Provider to ScopedProvider. A provider that already is one comes
 * back unchanged; any other is wrapped in an anonymous forwarder that calls its get on every
 * request.
 */
public abstract class ProviderAdapter {
    public static <T> ScopedProvider<T> adapt(final javax.inject.Provider<T> provider) {
        Preconditions.requireNonNull(provider);
        return provider instanceof ScopedProvider ? (ScopedProvider) provider : new ScopedProvider<T>() {
            @Override
            public T get() {
                return provider.get();
            }
        };
    }
}
