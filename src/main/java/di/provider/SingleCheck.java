package di.provider;

/**
 * A memoizing provider without locking. Concurrent first calls may each invoke the delegate, and
 * the last write to the cache wins; once a value is cached, it is returned directly.
 */
public final class SingleCheck<T> implements ScopedProvider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object cachedValue = UNINITIALIZED;
    private volatile ScopedProvider<T> delegate;

    private SingleCheck(ScopedProvider<T> scopedProvider) {
        this.delegate = scopedProvider;
    }

    public static <P extends ScopedProvider<T>, T> ScopedProvider<T> singleCheckOf(ScopedProvider<T> scopedProvider) {
        // A ScopedSingleton already caches under a lock, so it is returned unwrapped instead of
        // losing that stricter guarantee.
        return ((scopedProvider instanceof SingleCheck) || (scopedProvider instanceof ScopedSingleton)) ? scopedProvider : new SingleCheck((ScopedProvider) Preconditions.requireNonNull(scopedProvider));
    }

    @Override
    public T get() {
        T value = (T) this.cachedValue;
        if (value != UNINITIALIZED) {
            return value;
        }
        ScopedProvider<T> scopedProvider = this.delegate;
        // Another thread cleared the delegate after caching, so the cache is read again and now
        // holds that thread's value.
        if (scopedProvider == null) {
            return (T) this.cachedValue;
        }
        T result = scopedProvider.get();
        // The value is written before the delegate is cleared, so any thread that sees a null
        // delegate also sees the cached value.
        this.cachedValue = result;
        this.delegate = null;
        return result;
    }
}
