/*
 * Reads the platform scroll friction once, at class load. It also derives log(0.78)/log(0.9),
 * about 2.358, and that value minus one, about 1.358.
 */
package app.render;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float scrollFriction;

    public static final double decelerationRate;

    public static final double decelerationRateMinusOne;

    static {
        float friction = ViewConfiguration.getScrollFriction();
        scrollFriction = friction;
        double log = Math.log(0.78d) / Math.log(0.9d);
        decelerationRate = log;
        decelerationRateMinusOne = log - 1.0d;
    }
}
