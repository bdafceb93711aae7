/*
 * Accepts a millisecond value only when it is not later than the current time from Clock.INSTANCE.
 * A value equal to now passes, and any later value is rejected. The variant chosen at construction
 * selects a switch branch, but every branch applies this same comparison.
 */
package app.content;

import app.providers.LongFilter;

import timekeeping.Clock;

public final class DurationLimitCheck implements LongFilter {
    public final int variant;

    public DurationLimitCheck(int i) {
        this.variant = i;
    }

    @Override
    public final boolean accepts(long j) {
        switch (this.variant) {
            case 0:
                return j <= Clock.INSTANCE.now().toMillis();
            case 1:
                return j <= Clock.INSTANCE.now().toMillis();
            default:
                return j <= Clock.INSTANCE.now().toMillis();
        }
    }
}
