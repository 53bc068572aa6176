/*
 * Hands out increasing long values starting at 1, one per call, under a lock.
 */
package app.core;

public final class SequenceGenerator {

    private long counter = 1;

    public synchronized final long nextValue() {
        long v = counter;
        counter++;
        return v;
    }
}
