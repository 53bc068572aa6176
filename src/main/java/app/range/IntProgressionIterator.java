/*
 * Yields first, first+step, and so on up to last, one int per nextInt call, then stops.
 */
package app.range;

import app.util.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // Empty when the step points away from last, e.g. first 5, last 1, step 1.
        if (step > 0) {
            if (first > last) z = false;
        } else {
            if (first < last) z = false;
        }
        hasNext = z;
        // For an empty progression next equals finalElement, so the first nextInt call throws
        // NoSuchElementException.
        next = hasNext ? first : finalElement;
    }

    private final int finalElement;
    private boolean hasNext;
    private final int step;
    private int next;

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Iteration ends only on exact equality, so last must be reachable from first by whole
        // steps; e.g. first 1, last 5, step 2 yields 1, 3, 5.
        if (value == finalElement) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        } else {
            next += step;
        };
        return value;
    }

}
