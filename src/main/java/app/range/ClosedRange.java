package app.range;

/**
 * Both bounds are inclusive, so a range whose start equals its end is non-empty.
 */
public interface ClosedRange {

    /**
     * The minimum value in the range.
     */
    Comparable getStart();

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     *
     * @return `true` if the range is empty, `false` otherwise.
     */
    boolean isEmpty();

    Comparable getEndInclusive();
}
