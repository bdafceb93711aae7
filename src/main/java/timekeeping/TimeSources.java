package timekeeping;

import app.platform.PlatformBridge;

import compat.LegacyInstantSource;

import device.BuildInfo;

public abstract class TimeSources {

    /** Platform source, unless the SDK level is known to be below 26. **/
    public static final InstantSource CLOCK;

    static {
        Integer sdkInt = BuildInfo.SDK_INT;
        // A null SDK level counts as unknown and selects the platform bridge.
        CLOCK = (sdkInt != null && sdkInt.intValue() < 26)
                ? new LegacyInstantSource(16)
                : new PlatformBridge();
    }
}
