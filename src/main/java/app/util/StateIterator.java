/*
 * Lazy read-only iterator driven by one int state plus a pending value. hasNext or next calls the
 * subclass's computeNext only when nothing is pending, and computeNext must end by calling
 * setReady or markDone. Each value is therefore computed once, however often hasNext is asked, and
 * next hands it out and clears the state. remove always throws.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import mb.a_2;

public abstract class StateIterator implements Iterator, a_2 {
    // 0 = not computed yet, 1 = value ready, 2 = done, 3 = failed (computeNext set neither)
    private int state = 0;
    private Object nextValue;

    private final boolean advance() {
        // The state is preset to FAILED so that a computeNext which calls neither setReady nor
        // markDone is caught: hasNext then throws, while next calls computeNext again.
        this.state = 3;
        computeNext();
        return this.state == 1;
    }

    protected abstract void computeNext();

    protected final void markDone() {
        this.state = 2;
    }

    protected final void setReady(Object obj) {
        this.nextValue = obj;
        this.state = 1;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        int i = this.state;
        if (i == 0) {
            return advance();
        }
        if (i != 1) {
            if (i != 2) {
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public Object next() {
        int i = this.state;
        if (i == 1) {
            // Resetting to 0 makes the following hasNext or next compute a fresh element instead
            // of returning this one again.
            this.state = 0;
            return this.nextValue;
        } else if (i == 2 || !advance()) {
            throw new NoSuchElementException();
        } else {
            this.state = 0;
            return this.nextValue;
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
