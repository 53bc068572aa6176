/*
 * Represents a closed float interval with value equality in which all empty intervals count as
 * equal, plus a matching hash. An interval is empty when its start is not at most its end.
 */
package app.range;

final class FloatRange implements ComparableRange {

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public Float getStart() {
        return start;
    }

    @Override
    public Float getEndInclusive() {
        return endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        // Any two empty ranges are equal whatever their bounds, e.g. 2..1 equals 5..0; otherwise
        // both bounds must match with ==.
        return other instanceof FloatRange && (isEmpty() && ((FloatRange)other).isEmpty() ||
                start == ((FloatRange)other).start && endInclusive == ((FloatRange)other).endInclusive);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, matching equals, which treats all empty ranges as one
        // value.
        return isEmpty()
            ? -1
            : 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }

    public boolean lessThanOrEqual(float a, float b) {
        return a <= b;
    }

    private final float start;
    private final float endInclusive;

    @Override
    public boolean contains(Comparable value, Comparable value2) {
        // Converts both arguments with floatValue and returns whether the first is at most the
        // second; a non-Number argument throws ClassCastException.
        return lessThanOrEqual(((Number) value).floatValue(), ((Number) value2).floatValue());
    }

    /**
     * Returns `true` if this range is empty, that is, its end value is less than the start value.
     */
    @Override
    public boolean isEmpty() {
        // Written as a negation so a NaN bound also counts as empty, since any comparison with NaN
        // is false; 0f..0f is not empty.
        return !(this.start <= this.endInclusive);
    }
}
