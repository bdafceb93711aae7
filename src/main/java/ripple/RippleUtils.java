package ripple;

import j3.c_2;
import j3.f_2;

import app.util.z_2;

public abstract class RippleUtils {
    public static final float defaultRadius;

    static {
        // Stored as 10 and scaled by density only inside computeRadius.
        double d = 10;
        defaultRadius = (float) d;
    }

    // Half the size's diagonal, plus the scaled default radius when requested.
    public static final float computeRadius(a5.c_2 density, boolean z, long j) {
        float f = c_2.d(z_2.a(f_2.d(j), f_2.b(j))) / 2.0f;
        // Only when z is true is the scaled default radius added.
        if (z) {
            return density.m0(defaultRadius) + f;
        }
        return f;
    }
}
