/*
 * Tallies a histogram keyed by milliseconds into total, above-16 and above-700 counts held in a
 * BucketCounts. The subtract method then gives the componentwise difference between two such
 * tallies.
 */
package util.histogram;

import android.util.SparseIntArray;

public abstract class HistogramSummary {
    public static class BucketCounts {
        int total, over16, over700;

        public BucketCounts(int total, int over16, int over700) {
            this.total = total;
            this.over16 = over16;
            this.over700 = over700;
        }

        /**
         * Subtraction does not clamp, so an other with larger counts yields negative fields.
         */
        public BucketCounts subtract(BucketCounts other) {
            int newTotal = total - other.getTotal();
            int newOver16 = over16 - other.getOver16();
            int newOver700 = over700 - other.getOver700();
            return new BucketCounts(newTotal, newOver16, newOver700);
        }

        public int getTotal() {
            return total;
        }

        public int getOver16() {
            return over16;
        }

        public int getOver700() {
            return over700;
        }
    }

    public static BucketCounts summarize(SparseIntArray[] values) {
        int total = 0;
        int over16 = 0;
        int over700 = 0;
        // Only element 0 is read. A null array or a null first histogram yields all-zero counts,
        // and a non-null array must hold at least one element.
        SparseIntArray hist = values != null ? values[0] : null;
        if (hist != null) {
            for (int i = 0; i < hist.size(); i++) {
                int ms = hist.keyAt(i);
                int count = hist.valueAt(i);
                total += count;
                if (ms > 700) {
                    over700 += count;
                }
                // Both thresholds are strict, so a key of exactly 16 counts only toward total. For
                // {10:3, 16:2, 20:4, 800:1} the result is total 10, over16 5 and over700 1.
                if (ms > 16) {
                    over16 += count;
                }
            }
        }
        return new BucketCounts(total, over16, over700);
    }
}
