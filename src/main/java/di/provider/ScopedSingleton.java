package di.provider;

import dagger.Lazy;

/**
 * A memoizing provider. The first get calls the wrapped provider once under a lock, caches the
 * result and drops the delegate; later calls read the volatile cache without locking. It also
 * serves as a dagger Lazy, and the static factories do not wrap inputs that already memoize.
 */
public final class ScopedSingleton<T> implements ScopedProvider<T>, Lazy<T> {
    /**
     * A sentinel that differs from any provided value, so a cached null still counts as
     * initialized.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object cachedValue = UNINITIALIZED;
    private volatile ScopedProvider<T> delegate;

    private ScopedSingleton(ScopedProvider<T> scopedProvider) {
        this.delegate = scopedProvider;
    }

    /**
     * The check is repeated under the lock, so a thread that lost the race finds the cached value
     * and skips the delegate.
     */
    private synchronized T resolve() {
        T result;
        result = (T) this.cachedValue;
        if (result == UNINITIALIZED) {
            result = this.delegate.get();
            // If the delegate's get recursed back into this provider and cached a value, both
            // results must be the same object; otherwise checkSameResult throws.
            this.cachedValue = checkSameResult(this.cachedValue, result);
            // Dropping the delegate lets it and what it holds be garbage-collected after its
            // single use.
            this.delegate = null;
        }
        return result;
    }

    public static <T> Lazy<T> asScoped(ScopedProvider<T> scopedProvider) {
        // Anything that is already a Lazy comes back as it is; any other input is null-checked and
        // wrapped.
        return scopedProvider instanceof Lazy ? (Lazy) scopedProvider : new ScopedSingleton((ScopedProvider) Preconditions.requireNonNull(scopedProvider));
    }

    public static <T> ScopedProvider<T> wrapScoped(ScopedProvider<T> scopedProvider) {
        Preconditions.requireNonNull(scopedProvider);
        // A ScopedSingleton is not wrapped again, since a second layer would only add another
        // lock.
        return scopedProvider instanceof ScopedSingleton ? scopedProvider : new ScopedSingleton(scopedProvider);
    }

    public static <T> javax.inject.Provider<T> wrapLazy(javax.inject.Provider<T> provider) {
        return wrapScoped(ProviderAdapter.adapt(provider));
    }

    /**
     * newValue is accepted when nothing was cached yet or when the same instance was cached; for
     * example, A then A passes, while A then B throws.
     */
    private static Object checkSameResult(Object currentValue, Object newValue) {
        if (currentValue == UNINITIALIZED || currentValue == newValue) {
            return newValue;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentValue + " & " + newValue + ". This is likely due to a circular dependency.");
    }

    @Override
    public T get() {
        T value = (T) this.cachedValue;
        // The fast path reads the volatile field without a lock, and only an uninitialized read
        // goes on to the synchronized resolve.
        return value == UNINITIALIZED ? resolve() : value;
    }
}
