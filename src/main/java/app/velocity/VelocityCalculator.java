/*
 * Turns pointer movement into velocity: addMovement copies an event and its history into a
 * VelocityTracker by one of two paths, impulseVelocityCore estimates a velocity from samples, and
 * fitPolynomial solves a least-squares polynomial fit. storeDataPoint fills or reuses
 * DataPointAtTime slots. Both static flags are shared process-wide.
 */
package app.velocity;

import Za.n_2;

import c0.g_2;

import java.util.List;

import o0.d_2;
import o0.m_2;
import o0.u_2;

public abstract class VelocityCalculator {
    /**
     * Private and only assigned here, so addMovement always takes the impulse path.
     */
    private static boolean useImpulseStrategy = true;
    /**
     * Never assigned in this class, so it stays false, and VelocityTracker, which reads it through
     * getExperimentalEnabled, picks Lsq2.
     */
    private static boolean experimentalEnabled;

    /**
     * sampleCount must be at least 1 and within both arrays: 0 makes times[-1] throw, and 1 skips
     * the loop and returns 0.
     */
    public static final float computeImpulseVelocity(float[] dataPoints, float[] times, int sampleCount, boolean isDataDifferential) {
        return impulseVelocityCore(dataPoints, times, sampleCount, isDataDifferential);
    }

    public static final void addDataPoint(DataPointAtTime[] dataPoints, int index, long time, float dataPoint) {
        storeDataPoint(dataPoints, index, time, dataPoint);
    }

    public static final void addMovement(VelocityTracker velocityTracker, u_2 event) {
        if (useImpulseStrategy) {
            addMovementImpulse(velocityTracker, event);
        } else {
            addMovementLsq2(velocityTracker, event);
        }
    }

    /**
     * When m_2.b(event) holds, the reference time restarts at event.h() and reset() runs.
     * previousTime starts at event.k() and carries each history b() forward, so each g_2.q call
     * uses the preceding entry before g_2.r folds its result into the reference time; the event
     * itself is added last.
     */
    private static final void addMovementLsq2(VelocityTracker velocityTracker, u_2 event) {
        if (m_2.b(event)) {
            velocityTracker.setReferenceTime(event.h());
            velocityTracker.reset();
        }
        long previousTime = event.k();
        List<d_2> history = event.e();
        int size = history.size();
        for (int i = 0; i < size; i++) {
            d_2 historicalChange = history.get(i);
            long delta = g_2.q(historicalChange.b(), previousTime);
            previousTime = historicalChange.b();
            velocityTracker.setReferenceTime(g_2.r(velocityTracker.getReferenceTime(), delta));
            velocityTracker.addPosition(historicalChange.c(), velocityTracker.getReferenceTime());
        }
        long lastDelta = g_2.q(event.h(), previousTime);
        velocityTracker.setReferenceTime(g_2.r(velocityTracker.getReferenceTime(), lastDelta));
        velocityTracker.addPosition(event.o(), velocityTracker.getReferenceTime());
    }

    private static final void addMovementImpulse(VelocityTracker velocityTracker, u_2 event) {
        if (m_2.b(event)) {
            velocityTracker.reset();
        }
        if (!m_2.d(event)) {
            List<d_2> history = event.e();
            int size = history.size();
            for (int i = 0; i < size; i++) {
                d_2 historicalChange = history.get(i);
                velocityTracker.addPosition(historicalChange.c(), historicalChange.a());
            }
            velocityTracker.addPosition(event.o(), event.g());
        }
        // For an event where m_2.d holds, an o() gap over 40 since the previous event calls
        // reset(): a previous value of 100 and a current one of 150 resets, while a current one of
        // 130 does not.
        if (m_2.d(event) && event.o() - velocityTracker.getLastUpdateTime() > 40) {
            velocityTracker.reset();
        }
        // Set after the gap check, so the next event compares against this one even when reset()
        // has just zeroed the field.
        velocityTracker.setLastUpdateTime(event.o());
    }

    /**
     * Walks the pairs from newest to oldest and treats each pair's velocity as a change of kinetic
     * energy: sum grows by (v − sign(sum)·√(2|sum|))·|v|, and the result is sign(sum)·√(2|sum|).
     * Pairs with equal times are skipped.
     */
    private static final float impulseVelocityCore(float[] dataPoints, float[] times, int sampleCount, boolean isDataDifferential) {
        float sum = 0.0f;
        int index = sampleCount - 1;
        float nextTime = times[index];
        while (index > 0) {
            int previousIndex = index - 1;
            float currentTime = times[previousIndex];
            float timeDelta = nextTime - currentTime;
            if (nextTime != currentTime) {
                // With isDataDifferential each entry already holds a change, so only the earlier
                // entry, negated, is divided by the time gap.
                float velocity = (isDataDifferential ? -dataPoints[previousIndex] : dataPoints[index] - dataPoints[previousIndex]) / timeDelta;
                float accumulated = sum + (velocity - Math.signum(sum) * ((float) Math.sqrt(2 * Math.abs(sum)))) * Math.abs(velocity);
                // Only the pair ending at the newest sample is halved, and only when its times
                // differ. Times [0,10] and data [0,20]: v = 2, sum 4 is halved to 2, and the
                // result is 2. Times [0,10,20] and data [0,10,30]: sum is 2, then v = 1 gives 2 +
                // (1 − 2)·1 = 1, and the result is √2 ≈ 1.41.
                sum = index == sampleCount - 1 ? accumulated * 0.5f : accumulated;
            }
            index = previousIndex;
            nextTime = currentTime;
        }
        return Math.signum(sum) * ((float) Math.sqrt((double) (2 * Math.abs(sum))));
    }

    /**
     * Loops over first.length, so second must be at least as long; with dataY as second, only its
     * first pointsCount values count.
     */
    private static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float f = 0.0f;
        for (int i = 0; i < length; i++) {
            f += first[i] * second[i];
        }
        return f;
    }

    public static final boolean getExperimentalEnabled() {
        return experimentalEnabled;
    }

    // Least-squares polynomial fit using a QR decomposition (Gram-Schmidt) and back substitution.
    public static final float[] fitPolynomial(float[] dataX, float[] dataY, int pointsCount, int degree, float[] coefficients) {
        int clampDegree;
        if (!(degree >= 1)) {
            r0.a_2.a("The degree must be at positive integer");
        }
        if (!(pointsCount != 0)) {
            r0.a_2.a("At least one point must be provided");
        }
        // Fewer points than coefficients would leave the fit underdetermined, so degree is cut to
        // pointsCount − 1: degree 3 with 2 points fits a line. coefficients needs clampDegree + 1
        // slots, where index i holds the coefficient of x^i.
        clampDegree = Math.min(degree, pointsCount - 1);
        int size = clampDegree + 1;
        float[][] powers = new float[size][];
        for (int row = 0; row < size; row++) {
            powers[row] = new float[pointsCount];
        }
        int lastPoint = pointsCount - 1;
        // Fills powers[row][point] with dataX[point] raised to the power row, by multiplying the
        // row above: x = 2 with size 3 gives 1, 2, 4.
        if (lastPoint >= 0) {
            int point = 0;
            while (true) {
                int nextPoint = point + 1;
                float[] firstRow = powers[0];
                firstRow[point] = 1.0f;
                if (1 < size) {
                    int row = 1;
                    while (true) {
                        int nextRow = row + 1;
                        float[] currentRow = powers[row];
                        float[] previousRow = powers[row - 1];
                        currentRow[point] = previousRow[point] * dataX[point];
                        if (nextRow >= size) {
                            break;
                        }
                        row = nextRow;
                    }
                }
                if (nextPoint > lastPoint) {
                    break;
                }
                point = nextPoint;
            }
        }
        float[][] orthonormal = new float[size][];
        for (int row = 0; row < size; row++) {
            orthonormal[row] = new float[pointsCount];
        }
        float[][] upperTriangular = new float[size][];
        for (int row = 0; row < size; row++) {
            upperTriangular[row] = new float[size];
        }
        if (size > 0) {
            int row = 0;
            while (true) {
                int nextRow = row + 1;
                float[] vector = orthonormal[row];
                n_2.g(powers[row], vector, 0, 0, pointsCount);
                // Each dot uses the vector already reduced by the earlier rows rather than the
                // original power column, which is the modified Gram–Schmidt order and keeps
                // rounding error lower.
                if (row > 0) {
                    int other = 0;
                    while (true) {
                        int nextOther = other + 1;
                        float[] otherVector = orthonormal[other];
                        float dot = dotProduct(vector, otherVector);
                        if (pointsCount > 0) {
                            int point = 0;
                            while (true) {
                                int nextPoint = point + 1;
                                vector[point] = vector[point] - (dot * otherVector[point]);
                                if (nextPoint >= pointsCount) {
                                    break;
                                }
                                point = nextPoint;
                            }
                        }
                        if (nextOther >= row) {
                            break;
                        }
                        other = nextOther;
                    }
                }
                float norm = (float) Math.sqrt(dotProduct(vector, vector));
                // A power column that depends on earlier ones leaves a residual near zero; the
                // floor keeps inverseNorm finite instead of dividing by zero.
                if (norm < 1.0E-6f) {
                    norm = 1.0E-6f;
                }
                float inverseNorm = 1 / norm;
                if (pointsCount > 0) {
                    int point = 0;
                    while (true) {
                        int nextPoint = point + 1;
                        vector[point] = vector[point] * inverseNorm;
                        if (nextPoint >= pointsCount) {
                            break;
                        }
                        point = nextPoint;
                    }
                }
                float[] triangularRow = upperTriangular[row];
                if (size > 0) {
                    int column = 0;
                    while (true) {
                        int nextColumn = column + 1;
                        triangularRow[column] = column < row ? 0.0f : dotProduct(vector, powers[column]);
                        if (nextColumn >= size) {
                            break;
                        }
                        column = nextColumn;
                    }
                }
                if (nextRow >= size) {
                    break;
                }
                row = nextRow;
            }
        }
        // Solves R·c = Qᵀy from the highest degree down, subtracting the already known higher
        // coefficients, and writes into the caller's array, which is also returned. For points
        // (0,1) and (1,3) at degree 1: R = [[√2, 1/√2], [0, 1/√2]] and Qᵀy = [2√2, √2], so c1 = 2
        // and c0 = (2√2 − √2)/√2 = 1, giving y = 1 + 2x.
        int row = clampDegree;
        while (-1 < row) {
            float[] vector = orthonormal[row];
            float dot = dotProduct(vector, dataY);
            float[] triangularRow = upperTriangular[row];
            int nextColumn = row + 1;
            if (nextColumn <= clampDegree) {
                int column = clampDegree;
                while (true) {
                    dot -= triangularRow[column] * coefficients[column];
                    if (column == nextColumn) {
                        break;
                    }
                    column--;
                }
            }
            coefficients[row] = dot / triangularRow[row];
            row--;
        }
        return coefficients;
    }

    /**
     * A filled slot is updated in place and an empty one gets a new instance, so repeated calls on
     * one index allocate only once; index must lie inside the array.
     */
    private static final void storeDataPoint(DataPointAtTime[] dataPoints, int index, long time, float dataPoint) {
        DataPointAtTime dataPointAtTime = dataPoints[index];
        if (dataPointAtTime == null) {
            dataPoints[index] = new DataPointAtTime(time, dataPoint);
        } else {
            dataPointAtTime.setTime(time);
            dataPointAtTime.setDataPoint(dataPoint);
        }
    }
}
