/*
 * Mutable pair of a long time and a float value with value-based equals, hashCode and toString;
 * VelocityCalculator.storeDataPoint rewrites existing instances through the setters.
 */
package app.velocity;

public final class DataPointAtTime {
    private long time;
    private float dataPoint;

    public DataPointAtTime(long time, float dataPoint) {
        this.time = time;
        this.dataPoint = dataPoint;
    }

    public final float getDataPoint() {
        return this.dataPoint;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setDataPoint(float dataPoint) {
        this.dataPoint = dataPoint;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime other = (DataPointAtTime) obj;
        if (this.time != other.time) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.dataPoint, other.dataPoint) == 0;
    }

    @Override
    public int hashCode() {
        // The hash depends on both mutable fields, so an instance changed by a setter while held
        // in a hash-based collection would no longer be found there.
        return (Long.hashCode(this.time) * 31) + Float.hashCode(this.dataPoint);
    }

    @Override
    public String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ')';
    }
}
