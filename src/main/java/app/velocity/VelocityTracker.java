/*
 * Holds two c_2 trackers, xTracker and yTracker, plus the referenceTime and lastUpdateTime that
 * VelocityCalculator.addMovement reads and writes. addPosition feeds both trackers the same time,
 * and calculateVelocity combines their d results through z_2.a.
 */
package app.velocity;

import M0.y_2;
import M0.z_2;

import c0.g_2;

import app.velocity.c_2;

public final class VelocityTracker {
    /**
     * Field initialisers run before the constructor body, so both trackers receive this strategy;
     * because getExperimentalEnabled returns false, it is Lsq2, and it stays fixed for the
     * instance.
     */
    private final c_2.a_2 strategy = VelocityCalculator.getExperimentalEnabled() ? c_2.a_2.Impulse : c_2.a_2.Lsq2;
    private final c_2 xTracker;
    private final c_2 yTracker;
    private long referenceTime = g_2.b.c();
    private long lastUpdateTime;

    public VelocityTracker() {
        this.xTracker = new c_2(false, this.strategy, 1, null);
        this.yTracker = new c_2(false, this.strategy, 1, null);
    }

    public final void addPosition(long time, long position) {
        this.xTracker.a(time, g_2.m(position));
        this.yTracker.a(time, g_2.n(position));
    }

    public final long calculateVelocity(long maximumVelocity) {
        // y_2.h and y_2.i of maximumVelocity must both be above zero, otherwise r0.a_2.b receives
        // the message; xTracker gets the first value and yTracker the second.
        if (!(y_2.h(maximumVelocity) > 0.0f && y_2.i(maximumVelocity) > 0.0f)) {
            r0.a_2.b("maximumVelocity should be a positive value. You specified=" + y_2.n(maximumVelocity));
        }
        return z_2.a(this.xTracker.d(y_2.h(maximumVelocity)), this.yTracker.d(y_2.i(maximumVelocity)));
    }

    public final long getReferenceTime() {
        return this.referenceTime;
    }

    /**
     * referenceTime is left as is; only the trackers and lastUpdateTime are cleared.
     */
    public final void reset() {
        this.xTracker.e();
        this.yTracker.e();
        this.lastUpdateTime = 0L;
    }

    public final void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
