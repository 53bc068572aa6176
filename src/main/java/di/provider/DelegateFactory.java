/*
 * A placeholder provider for dependency cycles. It is handed out before its real provider exists,
 * and setDelegate fills in that provider later, once. get forwards to the delegate and throws
 * IllegalStateException if it is called before setDelegate.
 */
package di.provider;

public final class DelegateFactory<T> implements ScopedProvider<T> {
    private ScopedProvider<T> delegate;

    public static <T> void setDelegate(ScopedProvider<T> delegateFactory, ScopedProvider<T> delegate) {
        // The cast throws ClassCastException unless the first argument is a DelegateFactory.
        DelegateFactory<T> factory = (DelegateFactory<T>) delegateFactory;
        Preconditions.requireNonNull(delegate);
        // A second assignment throws, so the delegate stays fixed after it is first set.
        if (factory.delegate != null) {
            throw new IllegalStateException();
        }
        factory.delegate = delegate;
    }

    @Override
    public T get() {
        ScopedProvider<T> scopedProvider = this.delegate;
        if (scopedProvider != null) {
            return scopedProvider.get();
        }
        throw new IllegalStateException();
    }
}
