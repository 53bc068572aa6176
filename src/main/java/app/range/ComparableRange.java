package app.range;

/**
 * Implementations must keep the isEmpty meaning given in ClosedRange.
 */
public interface ComparableRange extends ClosedRange {
    boolean contains(Comparable comparable, Comparable endInclusive);

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     *
     * @return `true` if the range is empty, `false` otherwise.
     */
    @Override
    boolean isEmpty();

}
