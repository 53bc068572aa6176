package di.provider;

/**
 * A subtype of javax.inject.Provider that adds no methods and serves here as the common provider
 * type.
 */
public interface ScopedProvider<T> extends javax.inject.Provider<T> {
}
