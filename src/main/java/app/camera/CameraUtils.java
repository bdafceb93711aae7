/*
 * Holds camera helpers: a single main-thread Handler shared by all callers, a readable name for a
 * flag set, and packing of a number's float bits into a long.
 */
package app.camera;

import a5.o_2;
import a5.p_2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.ui5.u1_2;

public abstract class CameraUtils {
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        // Double-checked locking: the volatile field is read once without the lock, and the lock
        // is taken only while it is still null, so the handler is created once.
        Handler handler = mainHandler;
        if (handler != null) {
            return handler;
        }
        synchronized (CameraUtils.class) {
            if (mainHandler == null) {
                mainHandler = u1_2.a(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /**
     * Bits 4, 1 and 2 map to names, joined by "|" in that fixed order; flags 5 gives
     * "IMAGE_CAPTURE|PREVIEW", and flags 0 joins no names.
     */
    public static String describeFlags(int flags) {
        ArrayList names = new ArrayList();
        if ((flags & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        if ((flags & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((flags & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        return String.join("|", names);
    }

    public static final long packDouble(double value) {
        // The double is narrowed to float first, so precision beyond float is lost.
        return packFloatBits(4294967296L, (float) value);
    }

    // Puts the raw float bits in the low 32 bits and keeps the given high bits.
    public static final long packFloatBits(long type, float value) {
        // The mask keeps a negative float's sign-extended int bits out of the high word; for -1.0f
        // the raw bits stay in the low 32 bits and the 1<<32 high bit survives.
        long packed = type | Float.floatToRawIntBits(value) & 4294967295L;
        p_2[] values = o_2.b;
        return packed;
    }

    public static final long packInt(int value) {
        // The int is converted to float, so values above 2^24 may round.
        return packFloatBits(4294967296L, value);
    }
}
